/*
 * Carries the uid at list index 0 and the subscribe flag at index 1; fromList and toList use the
 * same order.
 */
package app.messages;

import java.util.ArrayList;

/**
 * Tag 131: the remote user whose sub-stream video is subscribed to or dropped.
 */
public final class SubscribeSubStreamArgs {
    public Long uid;
    public Boolean subscribe;

    public static SubscribeSubStreamArgs fromList(ArrayList value) {
        SubscribeSubStreamArgs object = new SubscribeSubStreamArgs();
        Object uid = value.get(0);
        // A small uid arriving as Integer is widened to long, e.g. Integer 7 becomes Long 7, and a
        // missing uid stays null.
        object.uid = (uid == null) ? null : ((uid instanceof Integer) ? (Integer) uid : (Long) uid);
        object.subscribe = (Boolean) value.get(1);
        return object;
    }

    public final ArrayList toList() {
        ArrayList value = new ArrayList(2);
        value.add(uid);
        value.add(subscribe);
        return value;
    }
}
