// Stand-in for androidx LiveData: the held value e, and a value posted from any thread that the main thread sets.
package androidx.lifecycle;

public abstract class LiveData {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object e = k;
    public volatile Object f = k;
    public final PostValueRunnable j = new PostValueRunnable(this);
}
