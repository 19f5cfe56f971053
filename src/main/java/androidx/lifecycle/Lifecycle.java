/*
 * Abstract base that a LifecycleOwner exposes. LifecycleRegistry implements both methods.
 */
package androidx.lifecycle;

public abstract class Lifecycle {
    public abstract void addObserver(LifecycleObserver observer);

    /**
     * Removes the observer; it gets no further events.
     */
    public abstract void removeObserver(LifecycleObserver observer);
}
