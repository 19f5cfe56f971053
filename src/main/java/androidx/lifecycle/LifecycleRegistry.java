/*
 * Keeps observers in the order they were added, each wrapped as a LifecycleEventObserver, and
 * tracks an int state. handleLifecycleEvent sets the state from the event and then notifies a
 * snapshot of the observers. addObserver wraps and stores the new observer, then replays the
 * rising events it missed. stateAfter is the only place where events become state numbers.
 */
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The Lifecycle of an owner that reports its own events through handleLifecycleEvent. The state
 * runs DESTROYED (0), INITIALIZED (1), CREATED (2), STARTED (3), RESUMED (4); an observer added
 * late first gets the events that bring it up to the current state.
 */
public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    /**
     * The key is the observer as passed in, and the value is the wrapper that receives events.
     * Adding the same observer again replaces its wrapper but keeps its original position.
     */
    private final LinkedHashMap<LifecycleObserver, LifecycleEventObserver> observers = new LinkedHashMap<>();
    /**
     * Starts at 1 (INITIALIZED), so a fresh registry replays nothing to new observers.
     */
    private int state = 1;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    /**
     * Moves to the state the event leads to and hands the event to every observer, in the order
     * they were added.
     */
    public void handleLifecycleEvent(LifecycleEvent event) {
        // The state is set before any observer runs, so an observer added from inside a callback
        // is replayed up to the new state.
        state = stateAfter(event);
        // Iterates over a copy of the keys so callbacks can add or remove observers without a
        // ConcurrentModificationException. An observer removed partway through gets null from the
        // get below and is skipped.
        for (LifecycleObserver observer : new ArrayList<>(observers.keySet())) {
            LifecycleEventObserver target = observers.get(observer);
            if (target != null) {
                target.onStateChanged(owner, event);
            }
        }
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        LifecycleEventObserver target;
        // A DefaultLifecycleObserver is adapted, with itself as delegate when it is also a
        // LifecycleEventObserver. A plain LifecycleEventObserver is used directly. Anything else
        // goes to the reflective adapter, which can throw on invalid handler signatures.
        if (observer instanceof DefaultLifecycleObserver) {
            target = new LifecycleObserverAdapter((DefaultLifecycleObserver) observer,
                    observer instanceof LifecycleEventObserver ? (LifecycleEventObserver) observer : null);
        } else if (observer instanceof LifecycleEventObserver) {
            target = (LifecycleEventObserver) observer;
        } else {
            target = new LifecycleObserverAdapter(observer);
        }
        observers.put(observer, target);
        LifecycleEvent[] upEvents = {LifecycleEvent.ON_CREATE, LifecycleEvent.ON_START, LifecycleEvent.ON_RESUME};
        // With state 4 (RESUMED), reached takes the values 1, 2, 3 and sends ON_CREATE, ON_START,
        // ON_RESUME. With state 2 only ON_CREATE is sent, and states 0 and 1 send nothing. The
        // loop stops early when a callback removes or re-adds the observer, because the stored
        // wrapper is then no longer target.
        for (int reached = 1; reached < state && observers.get(observer) == target; reached++) {
            target.onStateChanged(owner, upEvents[reached - 1]);
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        // Removing an observer that was never added does nothing.
        observers.remove(observer);
    }

    /**
     * For example, ON_STOP goes back to CREATED (2) and ON_PAUSE back to STARTED (3). ON_ANY
     * reaches the default case and throws.
     */
    private static int stateAfter(LifecycleEvent event) {
        switch (event) {
            case ON_CREATE:
            case ON_STOP:
                return 2;
            case ON_START:
            case ON_PAUSE:
                return 3;
            case ON_RESUME:
                return 4;
            case ON_DESTROY:
                return 0;
            default:
                throw new IllegalArgumentException("Unexpected event value " + event);
        }
    }
}
