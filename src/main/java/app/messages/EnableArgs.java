/*
 * Carries one Boolean flag in the codec's one-element list, read from and written to index 0.
 */
package app.messages;

import java.util.ArrayList;

/**
 * Tag 137: a switch for an engine feature.
 */
public final class EnableArgs {
    public Boolean enable;

    public static EnableArgs fromList(ArrayList value) {
        EnableArgs object = new EnableArgs();
        // A null flag stays null rather than becoming false.
        object.enable = (Boolean) value.get(0);
        return object;
    }

    public final ArrayList toList() {
        ArrayList value = new ArrayList(1);
        value.add(enable);
        return value;
    }
}
