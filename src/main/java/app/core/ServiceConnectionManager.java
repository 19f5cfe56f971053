/*
 * Tracks the completions of calls still waiting on a service's answer. submit registers a
 * completion before running its task; removeTask drops it when the answer comes. Both lock the
 * set, so they can run on different threads.
 */
package app.core;

import android.os.IInterface;

import app.tasks.TaskCompletion;

import java.util.HashSet;

/**
 * Holds the connection to a service and the completions of the calls that still wait for its
 * answer; the callback removes a completion once the answer comes.
 */
public final class ServiceConnectionManager {
    public final IInterface connection;
    public final HashSet<TaskCompletion> pendingTasks = new HashSet<>();

    public ServiceConnectionManager(IInterface connection) {
        this.connection = connection;
    }

    public void submit(AbstractTask task, TaskCompletion completion) {
        synchronized (pendingTasks) {
            pendingTasks.add(completion);
        }
        // Runs on the caller's thread after registration, so an answer that comes at once still
        // finds its completion pending.
        task.run();
    }

    public void removeTask(TaskCompletion completion) {
        synchronized (pendingTasks) {
            pendingTasks.remove(completion);
        }
    }
}
