/*
 * Holds an optional min and max as Longs and converts them to and from a two-element list, min
 * first. MessageCodec writes that list after tag 129.
 */
package app.messages;

import java.util.ArrayList;

public final class Bounds {
	public Long min;

	public Long max;

	public Bounds() {}

	public final ArrayList toList() {
		ArrayList pigeonResult = new ArrayList(2);
		pigeonResult.add(min);
		pigeonResult.add(max);
		return pigeonResult;
	}

	public static Bounds fromList(ArrayList list) {
		Bounds pigeonResult = new Bounds();
		Object min = list.get(0);
		pigeonResult.min = (min == null) ? null : ((min instanceof Integer) ? (Integer) min : (Long) min);
		Object max = list.get(1);
		pigeonResult.max = (max == null) ? null : ((max instanceof Integer) ? (Integer) max : (Long) max);
		return pigeonResult;
	}
}
