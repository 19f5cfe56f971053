// Stand-in for LiveData's post-value runnable: on the main thread, takes the pending value and sets it.
package androidx.lifecycle;

public final class y_2 implements Runnable {
    private final a0_2 liveData;

    y_2(a0_2 liveData) {
        this.liveData = liveData;
    }

    @Override
    public void run() {
        Object value;
        synchronized (liveData.a) {
            value = liveData.f;
            liveData.f = a0_2.k;
        }
        liveData.e = value;
    }
}
