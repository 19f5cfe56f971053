/*
 * Relays one message through the codec unchanged; the list given to fromList is the exact instance
 * toList returns later.
 */
package app.messages;

import java.util.ArrayList;

/**
 * Tag 194. No field of it is read on this side, so the decoded list is kept and written back as it
 * came.
 */
public final class Message194 {
    public ArrayList list;

    public static Message194 fromList(ArrayList value) {
        Message194 object = new Message194();
        object.list = value;
        return object;
    }

    public final ArrayList toList() {
        return list;
    }
}
