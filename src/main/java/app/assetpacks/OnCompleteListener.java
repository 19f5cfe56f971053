/*
 * Callback that receives the completed task, run on the executor it was registered with.
 */
package app.assetpacks;

import app.tasks.Task;

/**
 * Called on its executor once the task is complete.
 */
public interface OnCompleteListener {
    void onComplete(Task task);
}
