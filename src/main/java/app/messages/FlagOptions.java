/*
 * Carries an enabled flag, a from and to pair of integers and four more flags as a seven-slot
 * list; fromList reads slots 0 to 6 in the order toList writes them, and any field may be null.
 */
package app.messages;

import java.util.ArrayList;

public final class FlagOptions {
    public Boolean enabled;
    public Long from;
    public Long to;
    public Boolean flag4;
    public Boolean flag5;
    public Boolean flag6;
    public Boolean flag7;

    public static FlagOptions fromList(ArrayList value) {
        FlagOptions object = new FlagOptions();
        object.enabled = (Boolean) value.get(0);
        Object from = value.get(1);
        // from and to take either Integer or Long from the codec and end up as Long, so 3 decodes
        // to 3L.
        object.from = (from == null) ? null : ((from instanceof Integer) ? (Integer) from : (long) from);
        Object to = value.get(2);
        object.to = (to == null) ? null : ((to instanceof Integer) ? (Integer) to : (long) to);
        object.flag4 = (Boolean) value.get(3);
        object.flag5 = (Boolean) value.get(4);
        object.flag6 = (Boolean) value.get(5);
        object.flag7 = (Boolean) value.get(6);
        return object;
    }

    public final ArrayList toList() {
        ArrayList value = new ArrayList(7);
        value.add(enabled);
        value.add(from);
        value.add(to);
        value.add(flag4);
        value.add(flag5);
        value.add(flag6);
        value.add(flag7);
        return value;
    }
}
