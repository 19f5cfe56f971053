/*
 * Pairs a completion listener with the executor it is dispatched on, plus a per-instance lock that
 * CallbackQueue takes briefly before dispatch.
 */
package app.tasks;

import java.util.concurrent.Executor;

import app.assetpacks.OnCompleteListener;

public final class ExecutorListener {
    public final Executor executor;
    public final OnCompleteListener listener;
    public final Object lock = new Object();

    public ExecutorListener(Executor executor, OnCompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

}
