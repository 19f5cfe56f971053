/*
 * Moves join parameters to and from the codec's three-element list in a fixed order: token,
 * channel name, then user id.
 */
package app.messages;

import java.util.ArrayList;

/**
 * Tag 132: the channel to join, with its token and the local user's id.
 */
public final class JoinChannelArgs {
    public String token;
    public String channelName;
    public Long uid;

    public static JoinChannelArgs fromList(ArrayList value) {
        JoinChannelArgs object = new JoinChannelArgs();
        object.token = (String) value.get(0);
        object.channelName = (String) value.get(1);
        Object uid = value.get(2);
        // A uid small enough to arrive as Integer, say 42, becomes the Long 42; null stays null.
        object.uid = (uid == null) ? null : ((uid instanceof Integer) ? (Integer) uid : (Long) uid);
        return object;
    }

    public final ArrayList toList() {
        ArrayList value = new ArrayList(3);
        value.add(token);
        value.add(channelName);
        value.add(uid);
        return value;
    }
}
