package app.messages;

import java.util.ArrayList;

/**
 * Tag 137: a switch for an engine feature.
 */
public final class Message137 {
    public Boolean enable;

    public static Message137 fromList(ArrayList value) {
        Message137 object = new Message137();
        object.enable = (Boolean) value.get(0);
        return object;
    }

    public final ArrayList toList() {
        ArrayList value = new ArrayList(1);
        value.add(enable);
        return value;
    }
}
