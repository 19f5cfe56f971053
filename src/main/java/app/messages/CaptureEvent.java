package app.messages;

import errors.Throws;

import java.util.ArrayList;

/**
 * Unlike the other messages shown, every field must be non-null when decoding.
 */
public final class CaptureEvent {
	public Long type;

	public Long sourceId;

	public Long status;

	public Long action;

	public CaptureRect captureRect;

	public Long level;

	public CaptureEvent() {}

	public final ArrayList toList() {
		ArrayList pigeonResult = new ArrayList(6);
		pigeonResult.add(type);
		pigeonResult.add(sourceId);
		pigeonResult.add(status);
		pigeonResult.add(action);
		// captureRect goes out as its own field list rather than as a CaptureRect, so it carries no
		// tag of its own. fromList rebuilds it below.
		pigeonResult.add((captureRect == null) ? null : captureRect.toList());
		pigeonResult.add(level);
		return pigeonResult;
	}

	// Every field is required; the first missing one is reported and null is returned.
	public static CaptureEvent fromList(ArrayList list) {
		CaptureEvent pigeonResult = new CaptureEvent();
		Object type = list.get(0);
		// Integer and Long both become Long. Only an absent value fails the check.
		Long typeValue = (type == null) ? null : ((type instanceof Integer) ? (Integer) type : (Long) type);
		if (typeValue == null) {
			// Fields are checked in order, so later elements are never read once one fails.
			// Callers must handle the null result.
			Throws.fail("Nonnull field \"type\" is null.");
			return null;
		}
		pigeonResult.type = typeValue;
		Object sourceId = list.get(1);
		Long sourceIdValue = (sourceId == null) ? null : ((sourceId instanceof Integer) ? (Integer) sourceId : (Long) sourceId);
		if (sourceIdValue == null) {
			Throws.fail("Nonnull field \"sourceId\" is null.");
			return null;
		}
		pigeonResult.sourceId = sourceIdValue;
		Object status = list.get(2);
		Long statusValue = (status == null) ? null : ((status instanceof Integer) ? (Integer) status : (Long) status);
		if (statusValue == null) {
			Throws.fail("Nonnull field \"status\" is null.");
			return null;
		}
		pigeonResult.status = statusValue;
		Object action = list.get(3);
		Long actionValue = (action == null) ? null : ((action instanceof Integer) ? (Integer) action : (Long) action);
		if (actionValue == null) {
			Throws.fail("Nonnull field \"action\" is null.");
			return null;
		}
		pigeonResult.action = actionValue;
		Object captureRect = list.get(4);
		// Also fails if CaptureRect.fromList itself returns null for the nested list.
		CaptureRect captureRectValue = (captureRect == null) ? null : CaptureRect.fromList((ArrayList) captureRect);
		if (captureRectValue == null) {
			Throws.fail("Nonnull field \"captureRect\" is null.");
			return null;
		}
		pigeonResult.captureRect = captureRectValue;
		Object level = list.get(5);
		Long levelValue = (level == null) ? null : ((level instanceof Integer) ? (Integer) level : (Long) level);
		if (levelValue == null) {
			Throws.fail("Nonnull field \"level\" is null.");
			return null;
		}
		pigeonResult.level = levelValue;
		return pigeonResult;
	}
}
