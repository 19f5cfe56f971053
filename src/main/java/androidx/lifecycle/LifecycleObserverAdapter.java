/*
 * Wraps an observer so that the registry can treat it as a LifecycleEventObserver. The constructor
 * that is used fixes kind and decides what b and c hold. onStateChanged then switches on kind. It
 * either calls the default observer's method and then its delegate, or detaches a one-shot
 * saved-state hook on start, or runs reflective handlers from a cached CallbackInfo.
 */
package androidx.lifecycle;

import java.util.HashMap;
import java.util.List;

/**
 * Adapts three observer kinds to lifecycle events, chosen by kind: 0 for a default observer with
 * an optional delegate, 1 for a saved-state hook, 2 for reflective handlers.
 */
public final class LifecycleObserverAdapter implements LifecycleEventObserver {
    /**
     * Holds the DefaultLifecycleObserver for kind 0, the Lifecycle to detach from for kind 1, and
     * the observer whose handlers are invoked for kind 2.
     */
    public final Object b;
    /**
     * Holds the optional delegate for kind 0 (may be null), the SavedStateHelper for kind 1, and
     * the CallbackInfo for b's class for kind 2.
     */
    public final Object c;
    /**
     * Set only by the constructors. Any value other than 0 or 1 takes the reflective default
     * branch.
     */
    public final int kind;

    public LifecycleObserverAdapter(DefaultLifecycleObserver observer, LifecycleEventObserver delegate) {
        this.kind = 0;
        // Throws on a null observer.
        observer.getClass();
        this.b = observer;
        this.c = delegate;
    }

    public LifecycleObserverAdapter(Lifecycle lifecycle, savedstate.SavedStateHelper delegate) {
        this.kind = 1;
        this.b = lifecycle;
        this.c = delegate;
    }

    public LifecycleObserverAdapter(LifecycleObserver observer) {
        // A null observer makes the getClass call below throw NullPointerException.
        this.b = observer;
        this.kind = 2;
        ClassesInfoCache classesInfoCache = ClassesInfoCache.instance;
        Class cls = observer.getClass();
        CallbackInfo callbackInfo = (CallbackInfo) classesInfoCache.callbackMap.get(cls);
        // Reflective handler info is cached per class and built on the first miss.
        this.c = callbackInfo == null ? classesInfoCache.createInfo(cls, null) : callbackInfo;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
        switch (this.kind) {
            case 0:
                DefaultLifecycleObserver defaultLifecycleObserver = (DefaultLifecycleObserver) this.b;
                switch (event) {
                    case ON_CREATE:
                        defaultLifecycleObserver.onCreate(source);
                        break;
                    case ON_START:
                        defaultLifecycleObserver.onStart(source);
                        break;
                    case ON_RESUME:
                        defaultLifecycleObserver.onResume(source);
                        break;
                    case ON_PAUSE:
                        defaultLifecycleObserver.onPause(source);
                        break;
                    case ON_STOP:
                        defaultLifecycleObserver.onStop(source);
                        break;
                    case ON_DESTROY:
                        defaultLifecycleObserver.onDestroy(source);
                        break;
                    // ON_ANY is rejected here and never forwarded to the delegate.
                    case ON_ANY:
                        errors.Throws.illegalArgument("ON_ANY must not been send by anybody");
                        return;
                }
                // The delegate, if any, always gets the event after the default observer's own
                // method.
                LifecycleEventObserver lifecycleEventObserver = (LifecycleEventObserver) this.c;
                // When the observer also implements LifecycleEventObserver, LifecycleRegistry
                // passes it as its own delegate. It then gets both its per-event method and
                // onStateChanged, in that order.
                if (lifecycleEventObserver != null) {
                    lifecycleEventObserver.onStateChanged(source, event);
                    break;
                }
                break;
            // Removal comes before onStarted, so the adapter is already detached from b while
            // onStarted runs.
            case 1:
                // On ON_START it removes itself from the lifecycle, then calls onStarted. Every
                // other event is ignored.
                if (event == LifecycleEvent.ON_START) {
                    ((Lifecycle) this.b).removeObserver(this);
                    ((savedstate.SavedStateHelper) this.c).onStarted();
                    break;
                }
                break;
            default:
                // c was resolved in the constructor, so no reflective lookup happens for each
                // event.
                HashMap eventToHandlers = ((CallbackInfo) this.c).eventToHandlers;
                List handlers = (List) eventToHandlers.get(event);
                // Handlers for the exact event run first, then the ON_ANY handlers, which receive
                // the real event.
                CallbackInfo.invokeMethodsForEvent(handlers, source, event, this.b);
                // For ON_STOP, for example, the ON_STOP handlers run first and then the ON_ANY
                // handlers. This second list still runs when a handler in the first list failed,
                // because that failure only returns from the first call.
                CallbackInfo.invokeMethodsForEvent((List) eventToHandlers.get(LifecycleEvent.ON_ANY), source, event, this.b);
                break;
        }
    }
}
