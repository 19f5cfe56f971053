/*
 * Stores the codec's decoded list by reference and hands the same object back on encoding, so a
 * change to it shows both ways.
 */
package app.messages;

import java.util.ArrayList;

/**
 * Tag 178. No field of it is read on this side, so the decoded list is kept and written back as it
 * came.
 */
public final class Message178 {
    public ArrayList list;

    public static Message178 fromList(ArrayList value) {
        Message178 object = new Message178();
        object.list = value;
        return object;
    }

    public final ArrayList toList() {
        return list;
    }
}
