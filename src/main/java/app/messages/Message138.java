package app.messages;

import java.util.ArrayList;

/**
 * Tag 138: the local publish fallback option.
 */
public final class Message138 {
    public Long option;

    public static Message138 fromList(ArrayList value) {
        Message138 object = new Message138();
        Object option = value.get(0);
        object.option = (option == null) ? null : ((option instanceof Integer) ? (Integer) option : (Long) option);
        return object;
    }

    public final ArrayList toList() {
        ArrayList value = new ArrayList(1);
        value.add(option);
        return value;
    }
}
