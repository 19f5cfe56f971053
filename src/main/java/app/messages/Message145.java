/*
 * Relays one message through the codec unchanged; the list given to fromList is the exact instance
 * toList returns later.
 */
package app.messages;

import java.util.ArrayList;

/**
 * Tag 145. No field of it is read on this side, so the decoded list is kept and written back as it
 * came.
 */
public final class Message145 {
    public ArrayList list;

    public static Message145 fromList(ArrayList value) {
        Message145 object = new Message145();
        object.list = value;
        return object;
    }

    public final ArrayList toList() {
        return list;
    }
}
