/*
 * Carries one task id string in the codec's one-element list, read from and written to index 0.
 */
package app.messages;

import java.util.ArrayList;

/**
 * Tag 136: the id of a live stream task.
 */
public final class LiveTaskArgs {
    public String taskId;

    public static LiveTaskArgs fromList(ArrayList value) {
        LiveTaskArgs object = new LiveTaskArgs();
        // A non-String element throws ClassCastException.
        object.taskId = (String) value.get(0);
        return object;
    }

    public final ArrayList toList() {
        ArrayList value = new ArrayList(1);
        value.add(taskId);
        return value;
    }
}
