/*
 * Keeps only element 0 of the decoded list: an empty list throws IndexOutOfBoundsException, and
 * any extra elements are dropped.
 */
package app.messages;

import java.util.ArrayList;

/**
 * Tag 188: one value of any type. The codecs write it as the one-element list [value] themselves.
 */
public final class Message188 {
    public Object value;

    public static Message188 fromList(ArrayList list) {
        Message188 object = new Message188();
        object.value = list.get(0);
        return object;
    }
}
