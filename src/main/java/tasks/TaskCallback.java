/*
 * Single-method callback, so a lambda can implement it.
 */
package tasks;

import app.tasks.Task;

/**
 * Called once the task is complete.
 */
public interface TaskCallback {
    void onComplete(Task task);
}
