/*
 * Fails its own Task with a non-null exception. Unlike Task.setException, a second completion is
 * silently ignored, and listeners are handed to their executors through dispatchOnComplete.
 */
package app.tasks;

import com.google.android.gms.common.internal.Preconditions;

public final class TaskFailure {
    public final Task task = new Task(0);

    public void setException(Exception exception) {
        Task task = this.task;
        Preconditions.checkNotNull(exception, "Exception must not be null");
        synchronized (task.lock) {
            if (task.complete) {
                return;
            }
            task.complete = true;
            task.exception = exception;
        }
        ((CallbackQueue) task.completionQueue).dispatchOnComplete(task);
    }
}
