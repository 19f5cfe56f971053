package app.messages;

import java.util.ArrayList;

/**
 * Tag 160. No field of it is read on this side, so the decoded list is kept and written back as it
 * came.
 */
public final class Message160 {
    public ArrayList list;

    public static Message160 fromList(ArrayList value) {
        Message160 object = new Message160();
        object.list = value;
        return object;
    }

    public final ArrayList toList() {
        return list;
    }
}
