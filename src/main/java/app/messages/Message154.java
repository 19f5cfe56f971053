/*
 * Relays one message through the codec unchanged; the list given to fromList is the exact instance
 * toList returns later.
 */
package app.messages;

import java.util.ArrayList;

/**
 * Tag 154. No field of it is read on this side, so the decoded list is kept and written back as it
 * came.
 */
public final class Message154 {
    public ArrayList list;

    public static Message154 fromList(ArrayList value) {
        Message154 object = new Message154();
        object.list = value;
        return object;
    }

    public final ArrayList toList() {
        return list;
    }
}
