/*
 * Relays one message through the codec unchanged; the list given to fromList is the exact instance
 * toList returns later.
 */
package app.messages;

import java.util.ArrayList;

/**
 * Tag 149. No field of it is read on this side, so the decoded list is kept and written back as it
 * came.
 */
public final class Message149 {
    public ArrayList list;

    public static Message149 fromList(ArrayList value) {
        Message149 object = new Message149();
        object.list = value;
        return object;
    }

    public final ArrayList toList() {
        return list;
    }
}
