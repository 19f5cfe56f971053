/*
 * Stores the codec's decoded list by reference and hands the same object back on encoding, so a
 * change to it shows both ways.
 */
package app.messages;

import java.util.ArrayList;

/**
 * Tag 153. No field of it is read on this side, so the decoded list is kept and written back as it
 * came.
 */
public final class Message153 {
    public ArrayList list;

    public static Message153 fromList(ArrayList value) {
        Message153 object = new Message153();
        object.list = value;
        return object;
    }

    public final ArrayList toList() {
        return list;
    }
}
