/*
 * Stores the codec's decoded list by reference and hands the same object back on encoding, so a
 * change to it shows both ways.
 */
package app.messages;

import java.util.ArrayList;

/**
 * Tag 157. No field of it is read on this side, so the decoded list is kept and written back as it
 * came.
 */
public final class Message157 {
    public ArrayList list;

    public static Message157 fromList(ArrayList value) {
        Message157 object = new Message157();
        object.list = value;
        return object;
    }

    public final ArrayList toList() {
        return list;
    }
}
