// Stand-in for kotlinx's IO dispatcher: a pool of daemon threads for blocking work.
package kd;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BlockingDispatcher {
    public static final BlockingDispatcher INSTANCE = new BlockingDispatcher();
    /**
     * Unbounded, unlike kotlinx's IO dispatcher, which caps its threads.
     */
    public final ExecutorService a = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "IO");
        thread.setDaemon(true);
        return thread;
    });
}
