/*
 * Stores the codec's decoded list by reference and hands the same object back on encoding, so a
 * change to it shows both ways.
 */
package app.messages;

import java.util.ArrayList;

/**
 * Tag 197. No field of it is read on this side, so the decoded list is kept and written back as it
 * came.
 */
public final class Message197 {
    public ArrayList list;

    public static Message197 fromList(ArrayList value) {
        Message197 object = new Message197();
        object.list = value;
        return object;
    }

    public final ArrayList toList() {
        return list;
    }
}
