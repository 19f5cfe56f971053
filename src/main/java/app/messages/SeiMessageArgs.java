/*
 * Carries the message at list index 0 and the type at index 1; toList writes them back in the same
 * order that fromList reads.
 */
package app.messages;

import java.util.ArrayList;

/**
 * Tag 139: an SEI message and the index of the video stream type it goes with.
 */
public final class SeiMessageArgs {
    public String message;
    public Long type;

    public static SeiMessageArgs fromList(ArrayList value) {
        SeiMessageArgs object = new SeiMessageArgs();
        object.message = (String) value.get(0);
        Object type = value.get(1);
        // An Integer from the codec is widened by the conditional, so Integer 2 becomes Long 2;
        // null stays null, and any other type throws ClassCastException.
        object.type = (type == null) ? null : ((type instanceof Integer) ? (Integer) type : (Long) type);
        return object;
    }

    public final ArrayList toList() {
        ArrayList value = new ArrayList(2);
        value.add(message);
        value.add(type);
        return value;
    }
}
