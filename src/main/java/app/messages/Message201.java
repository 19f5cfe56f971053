package app.messages;

import java.util.ArrayList;

/**
 * Tag 201. No field of it is read on this side, so the decoded list is kept and written back as it
 * came.
 */
public final class Message201 {
    public ArrayList list;

    public static Message201 fromList(ArrayList value) {
        Message201 object = new Message201();
        object.list = value;
        return object;
    }

    public final ArrayList toList() {
        return list;
    }
}
