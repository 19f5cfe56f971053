// Stand-in for androidx DefaultTaskExecutor: the main-thread handler, made on first use under lock q.
package n;

import android.os.Handler;
import android.os.Looper;

public final class DefaultTaskExecutor {
    public final Object lock = new Object();
    public volatile Handler mainHandler;

    /**
     * API 28 only, unlike androidx's fallback.
     */
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
