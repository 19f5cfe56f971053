/*
 * Holds one message opaquely for the codec: fromList stores the received list, and toList returns
 * that same instance, not a copy.
 */
package app.messages;

import java.util.ArrayList;

/**
 * Tag 161. No field of it is read on this side, so the decoded list is kept and written back as it
 * came.
 */
public final class Message161 {
    public ArrayList list;

    public static Message161 fromList(ArrayList value) {
        Message161 object = new Message161();
        object.list = value;
        return object;
    }

    public final ArrayList toList() {
        return list;
    }
}
