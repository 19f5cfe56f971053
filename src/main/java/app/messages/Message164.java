/*
 * Keeps the decoded list as it is; toList returns that same instance, or null if fromList was
 * given null.
 */
package app.messages;

import java.util.ArrayList;

/**
 * Tag 164. No field of it is read on this side, so the decoded list is kept and written back as it
 * came.
 */
public final class Message164 {
    public ArrayList list;

    public static Message164 fromList(ArrayList value) {
        Message164 object = new Message164();
        object.list = value;
        return object;
    }

    public final ArrayList toList() {
        return list;
    }
}
