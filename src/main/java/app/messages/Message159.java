/*
 * Keeps the decoded list as it is; toList returns that same instance, or null if fromList was
 * given null.
 */
package app.messages;

import java.util.ArrayList;

/**
 * Tag 159. No field of it is read on this side, so the decoded list is kept and written back as it
 * came.
 */
public final class Message159 {
    public ArrayList list;

    public static Message159 fromList(ArrayList value) {
        Message159 object = new Message159();
        object.list = value;
        return object;
    }

    public final ArrayList toList() {
        return list;
    }
}
