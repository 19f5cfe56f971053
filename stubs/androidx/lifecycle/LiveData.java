// Stand-in for androidx LiveData: the held data, and pendingData, a value posted from any thread that the main thread sets.
package androidx.lifecycle;

/**
 * No observers or version here, so nothing is notified.
 */
public abstract class LiveData {
    public static final Object NOT_SET = new Object();
    public final Object dataLock = new Object();
    public volatile Object data = NOT_SET;
    public volatile Object pendingData = NOT_SET;
    public final PostValueRunnable postValueRunnable = new PostValueRunnable(this);
}
