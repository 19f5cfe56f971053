// Stand-in for androidx's font-request failure runnable: tells the callback the failure reason.
package b1;

public final class FontRequestFailureRunnable implements Runnable {
    private final a1.FontRequestCallback callback;
    private final int reason;

    public FontRequestFailureRunnable(a1.FontRequestCallback callback, int reason) {
        this.callback = callback;
        this.reason = reason;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(reason);
    }
}
