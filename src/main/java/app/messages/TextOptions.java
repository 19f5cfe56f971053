/*
 * Carries five optional text-display fields and maps them to and from a five-element list in field
 * order, which MessageCodec writes after tag 140.
 */
package app.messages;

import java.util.ArrayList;

public final class TextOptions {
	public Boolean visible;

	public Long x;

	public Long y;

	public String text;

	public Long maxLines;

	public TextOptions() {}

	public final ArrayList toList() {
		ArrayList pigeonResult = new ArrayList(5);
		pigeonResult.add(visible);
		pigeonResult.add(x);
		pigeonResult.add(y);
		pigeonResult.add(text);
		pigeonResult.add(maxLines);
		return pigeonResult;
	}

	/**
	 * Reads by position without checking the length, so a list shorter than five entries throws
	 * IndexOutOfBoundsException.
	 */
	public static TextOptions fromList(ArrayList list) {
		TextOptions pigeonResult = new TextOptions();
		Object visible = list.get(0);
		// A non-Boolean in slot 0 throws ClassCastException, while a null leaves visible null.
		pigeonResult.visible = (Boolean) visible;
		Object x = list.get(1);
		pigeonResult.x = (x == null) ? null : ((x instanceof Integer) ? (Integer) x : (Long) x);
		Object y = list.get(2);
		pigeonResult.y = (y == null) ? null : ((y instanceof Integer) ? (Integer) y : (Long) y);
		Object text = list.get(3);
		pigeonResult.text = (String) text;
		Object maxLines = list.get(4);
		pigeonResult.maxLines = (maxLines == null) ? null : ((maxLines instanceof Integer) ? (Integer) maxLines : (Long) maxLines);
		return pigeonResult;
	}
}
