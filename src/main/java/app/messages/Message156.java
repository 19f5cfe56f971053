/*
 * Holds one message opaquely for the codec: fromList stores the received list, and toList returns
 * that same instance, not a copy.
 */
package app.messages;

import java.util.ArrayList;

/**
 * Tag 156. No field of it is read on this side, so the decoded list is kept and written back as it
 * came.
 */
public final class Message156 {
    public ArrayList list;

    public static Message156 fromList(ArrayList value) {
        Message156 object = new Message156();
        object.list = value;
        return object;
    }

    public final ArrayList toList() {
        return list;
    }
}
