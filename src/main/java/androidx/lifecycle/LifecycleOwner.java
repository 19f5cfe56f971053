/*
 * Anything that exposes a Lifecycle. The registry passes its owner as the source of every event it
 * sends.
 */
package androidx.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
