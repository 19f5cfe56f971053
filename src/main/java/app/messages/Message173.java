/*
 * Keeps the decoded list as it is; toList returns that same instance, or null if fromList was
 * given null.
 */
package app.messages;

import java.util.ArrayList;

/**
 * Tag 173. No field of it is read on this side, so the decoded list is kept and written back as it
 * came.
 */
public final class Message173 {
    public ArrayList list;

    public static Message173 fromList(ArrayList value) {
        Message173 object = new Message173();
        object.list = value;
        return object;
    }

    public final ArrayList toList() {
        return list;
    }
}
