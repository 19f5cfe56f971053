/*
 * Carries three values by list position: enable at 0, interval at 1 and enableVad at 2. fromList
 * reads them and toList writes them in this order.
 */
package app.messages;

import java.util.ArrayList;

/**
 * Tag 134: speaker volume indication switch, its interval in milliseconds and voice detection.
 */
public final class VolumeIndicationArgs {
    public Boolean enable;
    public Long interval;
    public Boolean enableVad;

    public static VolumeIndicationArgs fromList(ArrayList value) {
        VolumeIndicationArgs object = new VolumeIndicationArgs();
        object.enable = (Boolean) value.get(0);
        Object interval = value.get(1);
        // An interval arriving as Integer, e.g. 200, is widened to Long 200, and null stays null.
        object.interval = (interval == null) ? null : ((interval instanceof Integer) ? (Integer) interval : (Long) interval);
        object.enableVad = (Boolean) value.get(2);
        return object;
    }

    public final ArrayList toList() {
        // The order of these adds must match the indexes fromList reads.
        ArrayList value = new ArrayList(3);
        value.add(enable);
        value.add(interval);
        value.add(enableVad);
        return value;
    }
}
