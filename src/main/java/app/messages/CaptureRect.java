/*
 * Passes a capture event's rectangle through the codec untouched: toList hands back the very list
 * instance fromList received, not a copy.
 */
package app.messages;

import java.util.ArrayList;

/**
 * Tag 160: a capture event's rectangle. No field of it is read on this side, so the decoded list is
 * kept and written back as it came.
 */
public final class CaptureRect {
    public ArrayList list;

    public static CaptureRect fromList(ArrayList value) {
        CaptureRect object = new CaptureRect();
        object.list = value;
        return object;
    }

    public final ArrayList toList() {
        return list;
    }
}
