/*
 * Relays one message through the codec unchanged; the list given to fromList is the exact instance
 * toList returns later.
 */
package app.messages;

import java.util.ArrayList;

/**
 * Tag 179. No field of it is read on this side, so the decoded list is kept and written back as it
 * came.
 */
public final class Message179 {
    public ArrayList list;

    public static Message179 fromList(ArrayList value) {
        Message179 object = new Message179();
        object.list = value;
        return object;
    }

    public final ArrayList toList() {
        return list;
    }
}
