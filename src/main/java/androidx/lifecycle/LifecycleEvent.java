/*
 * Event values. LifecycleRegistry.stateAfter maps each one except ON_ANY to a state number and
 * throws for ON_ANY.
 */
package androidx.lifecycle;

/**
 * The lifecycle events. ON_ANY matches every event in an observer's handler table and is never sent
 * itself.
 */
public enum LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    ON_ANY
}
