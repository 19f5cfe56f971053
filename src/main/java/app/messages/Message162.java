/*
 * Stores the codec's decoded list by reference and hands the same object back on encoding, so a
 * change to it shows both ways.
 */
package app.messages;

import java.util.ArrayList;

/**
 * Tag 162. No field of it is read on this side, so the decoded list is kept and written back as it
 * came.
 */
public final class Message162 {
    public ArrayList list;

    public static Message162 fromList(ArrayList value) {
        Message162 object = new Message162();
        object.list = value;
        return object;
    }

    public final ArrayList toList() {
        return list;
    }
}
