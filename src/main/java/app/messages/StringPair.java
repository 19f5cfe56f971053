/*
 * Packs two nullable strings into a two-element list and back, first at index 0 and second at
 * index 1.
 */
package app.messages;

import java.util.ArrayList;

public final class StringPair {
    public String first;
    public String second;

    public static StringPair fromList(ArrayList value) {
        StringPair object = new StringPair();
        object.first = (String) value.get(0);
        object.second = (String) value.get(1);
        return object;
    }

    public final ArrayList toList() {
        ArrayList value = new ArrayList(2);
        value.add(first);
        value.add(second);
        return value;
    }
}
