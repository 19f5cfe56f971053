// Stand-in for GMS TaskCompletionSource: its task fails once; later failures are refused.
package com.google.android.gms.tasks;

public final class TaskCompletionSource {
    public Exception exception;

    /**
     * Null passes here; GMS throws NullPointerException.
     */
    public synchronized boolean trySetException(Exception exception) {
        if (this.exception != null) {
            return false;
        }
        this.exception = exception;
        return true;
    }
}
