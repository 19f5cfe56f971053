/*
 * Holds one message opaquely for the codec: fromList stores the received list, and toList returns
 * that same instance, not a copy.
 */
package app.messages;

import java.util.ArrayList;

/**
 * Tag 166. No field of it is read on this side, so the decoded list is kept and written back as it
 * came.
 */
public final class Message166 {
    public ArrayList list;

    public static Message166 fromList(ArrayList value) {
        Message166 object = new Message166();
        object.list = value;
        return object;
    }

    public final ArrayList toList() {
        return list;
    }
}
