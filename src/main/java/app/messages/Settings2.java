/*
 * Holds fourteen optional settings and flattens them into a fourteen-element list in fixed field
 * order, which MessageCodec writes after tag 128. fromList reads the values back by the same
 * positions, and no field is checked for null, so any slot may be absent. toList and fromList must
 * keep identical order, because position is the only link between a field and its slot. Moving one
 * field shifts every field after it.
 */
package app.messages;

import java.util.ArrayList;
import java.util.List;

public final class Settings2 {
	public Long startTime;

	public String title;

	public String description;

	public Boolean enabled;

	public Long width;

	public Long height;

	public Long offsetX;

	public Long offsetY;

	public String label;

	public Long minValue;

	public Long maxValue;

	public Long step;

	public Long duration;

	public List items;

	public Settings2() {}

	public final ArrayList toList() {
		ArrayList pigeonResult = new ArrayList(14);
		pigeonResult.add(startTime);
		pigeonResult.add(title);
		pigeonResult.add(description);
		pigeonResult.add(enabled);
		pigeonResult.add(width);
		pigeonResult.add(height);
		pigeonResult.add(offsetX);
		pigeonResult.add(offsetY);
		pigeonResult.add(label);
		pigeonResult.add(minValue);
		pigeonResult.add(maxValue);
		pigeonResult.add(step);
		pigeonResult.add(duration);
		pigeonResult.add(items);
		return pigeonResult;
	}

	public static Settings2 fromList(ArrayList list) {
		Settings2 pigeonResult = new Settings2();
		Object startTime = list.get(0);
		// The codec may hand whole numbers back as Integer, so an Integer is widened to Long here
		// and a Long passes through. Null is tested first because the mixed Integer/Long
		// conditional unboxes its operand.
		pigeonResult.startTime = (startTime == null) ? null : ((startTime instanceof Integer) ? (Integer) startTime : (Long) startTime);
		Object title = list.get(1);
		pigeonResult.title = (String) title;
		Object description = list.get(2);
		pigeonResult.description = (String) description;
		Object enabled = list.get(3);
		pigeonResult.enabled = (Boolean) enabled;
		Object width = list.get(4);
		pigeonResult.width = (width == null) ? null : ((width instanceof Integer) ? (Integer) width : (Long) width);
		Object height = list.get(5);
		pigeonResult.height = (height == null) ? null : ((height instanceof Integer) ? (Integer) height : (Long) height);
		Object offsetX = list.get(6);
		pigeonResult.offsetX = (offsetX == null) ? null : ((offsetX instanceof Integer) ? (Integer) offsetX : (Long) offsetX);
		Object offsetY = list.get(7);
		pigeonResult.offsetY = (offsetY == null) ? null : ((offsetY instanceof Integer) ? (Integer) offsetY : (Long) offsetY);
		Object label = list.get(8);
		pigeonResult.label = (String) label;
		Object minValue = list.get(9);
		pigeonResult.minValue = (minValue == null) ? null : ((minValue instanceof Integer) ? (Integer) minValue : (Long) minValue);
		Object maxValue = list.get(10);
		pigeonResult.maxValue = (maxValue == null) ? null : ((maxValue instanceof Integer) ? (Integer) maxValue : (Long) maxValue);
		Object step = list.get(11);
		pigeonResult.step = (step == null) ? null : ((step instanceof Integer) ? (Integer) step : (Long) step);
		Object duration = list.get(12);
		pigeonResult.duration = (duration == null) ? null : ((duration instanceof Integer) ? (Integer) duration : (Long) duration);
		Object items = list.get(13);
		// items is taken as a raw List with no check on its elements, which keep whatever types
		// the codec decoded them as.
		pigeonResult.items = (List) items;
		return pigeonResult;
	}
}
