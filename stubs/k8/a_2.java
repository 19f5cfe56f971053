// Stand-in for GMS TaskCompletionSource: its task fails once; later failures are refused.
package k8;

public final class a_2 {
    public Exception b;

    public synchronized boolean a(Exception exception) {
        if (b != null) {
            return false;
        }
        b = exception;
        return true;
    }
}
