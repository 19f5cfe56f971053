package androidx.lifecycle;

/**
 * Anything that can be added to a Lifecycle.
 */
public interface LifecycleObserver {
}
