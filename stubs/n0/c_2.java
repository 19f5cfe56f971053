// Stand-in for androidx's font callback executor: runs each task on its handler's thread.
package n0;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class c_2 implements Executor {
    private final Handler handler;

    public c_2(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable task) {
        handler.post(task);
    }
}
