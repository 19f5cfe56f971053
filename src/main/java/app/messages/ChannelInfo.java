/*
 * Relays one message through the codec unchanged; the list given to fromList is the exact instance
 * toList returns later.
 */
package app.messages;

import java.util.ArrayList;

/**
 * Tag 150. No field of it is read on this side, so the decoded list is kept and written back as it
 * came.
 */
public final class ChannelInfo {
    public ArrayList list;

    public static ChannelInfo fromList(ArrayList value) {
        ChannelInfo object = new ChannelInfo();
        object.list = value;
        return object;
    }

    public final ArrayList toList() {
        return list;
    }
}
