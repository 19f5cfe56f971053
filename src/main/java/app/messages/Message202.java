package app.messages;

import java.util.ArrayList;

/**
 * Tag 202. No field of it is read on this side, so the decoded list is kept and written back as it
 * came.
 */
public final class Message202 {
    public ArrayList list;

    public static Message202 fromList(ArrayList value) {
        Message202 object = new Message202();
        object.list = value;
        return object;
    }

    public final ArrayList toList() {
        return list;
    }
}
