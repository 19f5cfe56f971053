/*
 * Holds one message opaquely for the codec: fromList stores the received list, and toList returns
 * that same instance, not a copy.
 */
package app.messages;

import java.util.ArrayList;

/**
 * Tag 135. No field of it is read on this side, so the decoded list is kept and written back as it
 * came.
 */
public final class Message135 {
    public ArrayList list;

    public static Message135 fromList(ArrayList value) {
        Message135 object = new Message135();
        object.list = value;
        return object;
    }

    public final ArrayList toList() {
        return list;
    }
}
