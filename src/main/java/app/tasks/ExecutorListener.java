package app.tasks;

import java.util.concurrent.Executor;

import app.assetpacks.g1_2;

public final class ExecutorListener {
    public final Executor executor;
    public final g1_2 listener;
    /**
     * CallbackQueue.dispatchOnComplete holds this briefly before handing work to the executor.
     */
    public final Object lock = new Object();

    public ExecutorListener(Executor executor, g1_2 listener) {
        this.executor = executor;
        this.listener = listener;
    }

}
