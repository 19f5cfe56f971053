/*
 * Stores the codec's decoded list by reference and hands the same object back on encoding, so a
 * change to it shows both ways.
 */
package app.messages;

import java.util.ArrayList;

/**
 * Tag 187. No field of it is read on this side, so the decoded list is kept and written back as it
 * came.
 */
public final class Message187 {
    public ArrayList list;

    public static Message187 fromList(ArrayList value) {
        Message187 object = new Message187();
        object.list = value;
        return object;
    }

    public final ArrayList toList() {
        return list;
    }
}
