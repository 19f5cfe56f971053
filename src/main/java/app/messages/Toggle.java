/*
 * Pairs an optional flag with an optional count and converts them to and from a two-element list,
 * flag first. MessageCodec writes that list after tag 191.
 */
package app.messages;

import java.util.ArrayList;

public final class Toggle {
	public Boolean flag;

	public Long count;

	public Toggle() {}

	public final ArrayList toList() {
		ArrayList pigeonResult = new ArrayList(2);
		pigeonResult.add(flag);
		pigeonResult.add(count);
		return pigeonResult;
	}

	public static Toggle fromList(ArrayList list) {
		Toggle pigeonResult = new Toggle();
		Object flag = list.get(0);
		pigeonResult.flag = (Boolean) flag;
		Object count = list.get(1);
		pigeonResult.count = (count == null) ? null : ((count instanceof Integer) ? (Integer) count : (Long) count);
		return pigeonResult;
	}
}
