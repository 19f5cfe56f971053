package app.assetpacks;

import app.tasks.Task;

/**
 * Called on its executor once the task is complete.
 */
public interface g1_2 {
    void onComplete(Task task);
}
