// Stand-in for androidx's font callback executor: runs each task on its handler's thread.
package n0;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    private final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable task) {
        // Ignores a failed post, where androidx throws RejectedExecutionException.
        handler.post(task);
    }
}
