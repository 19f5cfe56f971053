/*
 * Keeps the decoded list as it is; toList returns that same instance, or null if fromList was
 * given null.
 */
package app.messages;

import java.util.ArrayList;

/**
 * Tag 181. No field of it is read on this side, so the decoded list is kept and written back as it
 * came.
 */
public final class Message181 {
    public ArrayList list;

    public static Message181 fromList(ArrayList value) {
        Message181 object = new Message181();
        object.list = value;
        return object;
    }

    public final ArrayList toList() {
        return list;
    }
}
