/*
 * Relays one message through the codec unchanged; the list given to fromList is the exact instance
 * toList returns later.
 */
package app.messages;

import java.util.ArrayList;

/**
 * Tag 168. No field of it is read on this side, so the decoded list is kept and written back as it
 * came.
 */
public final class Message168 {
    public ArrayList list;

    public static Message168 fromList(ArrayList value) {
        Message168 object = new Message168();
        object.list = value;
        return object;
    }

    public final ArrayList toList() {
        return list;
    }
}
