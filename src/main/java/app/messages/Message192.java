/*
 * Holds one message opaquely for the codec: fromList stores the received list, and toList returns
 * that same instance, not a copy.
 */
package app.messages;

import java.util.ArrayList;

/**
 * Tag 192. No field of it is read on this side, so the decoded list is kept and written back as it
 * came.
 */
public final class Message192 {
    public ArrayList list;

    public static Message192 fromList(ArrayList value) {
        Message192 object = new Message192();
        object.list = value;
        return object;
    }

    public final ArrayList toList() {
        return list;
    }
}
