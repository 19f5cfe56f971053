// Stand-in for LiveData's post-value runnable: on the main thread, takes the pending value and sets it.
package androidx.lifecycle;

public final class PostValueRunnable implements Runnable {
    private final LiveData liveData;

    PostValueRunnable(LiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void run() {
        Object value;
        synchronized (liveData.dataLock) {
            value = liveData.pendingData;
            liveData.pendingData = LiveData.NOT_SET;
        }
        // Skips setValue's thread check, versioning and dispatch.
        liveData.data = value;
    }
}
