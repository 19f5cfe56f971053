// Stand-in for kotlinx's withContext: runs the block on the dispatcher and returns its result to the waiting caller.
package dd;

import java.util.concurrent.ExecutionException;

public final class CoroutineLauncher {
    public static Object runWithContext(kd.BlockingDispatcher dispatcher, q9.RunAsyncBlock block, p9.ResumeCallback continuation) {
        try {
            // Blocks the calling thread and wraps failures in RuntimeException, unlike
            // withContext, which suspends and rethrows the original exception.
            return dispatcher.a.submit(block).get();
        } catch (ExecutionException e) {
            throw new RuntimeException(e.getCause());
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
