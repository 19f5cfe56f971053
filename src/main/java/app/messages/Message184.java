/*
 * Relays one message through the codec unchanged; the list given to fromList is the exact instance
 * toList returns later.
 */
package app.messages;

import java.util.ArrayList;

/**
 * Tag 184. No field of it is read on this side, so the decoded list is kept and written back as it
 * came.
 */
public final class Message184 {
    public ArrayList list;

    public static Message184 fromList(ArrayList value) {
        Message184 object = new Message184();
        object.list = value;
        return object;
    }

    public final ArrayList toList() {
        return list;
    }
}
