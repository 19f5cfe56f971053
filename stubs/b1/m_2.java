// Stand-in for androidx's font-request failure runnable: tells the callback the failure reason.
package b1;

public final class m_2 implements Runnable {
    private final a1.a_2 callback;
    private final int reason;

    public m_2(a1.a_2 callback, int reason) {
        this.callback = callback;
        this.reason = reason;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(reason);
    }
}
