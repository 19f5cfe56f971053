/*
 * Holds one cached thread pool: threads are created on demand, reused while idle and dropped after
 * idling.
 */
package util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TaskExecutors {
    private static final Executor SHARED = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "shared-task");
        // Daemon threads don't keep the JVM alive, and every thread is named "shared-task".
        thread.setDaemon(true);
        return thread;
    });

    // One background executor for the whole app.
    public static Executor shared() {
        return SHARED;
    }
}
