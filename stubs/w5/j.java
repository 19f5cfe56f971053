// Stand-in for WorkManager's SettableFuture: a future completed once with a value or a failure.
package w5;

import java.util.concurrent.CompletableFuture;

public final class j extends CompletableFuture<Object> {
    public boolean j(Object value) {
        return complete(value);
    }

    public boolean k(Throwable failure) {
        return completeExceptionally(failure);
    }
}
