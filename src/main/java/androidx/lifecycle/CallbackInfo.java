/*
 * Holds an observer class's reflective lifecycle handlers in two maps and calls them. The
 * constructor takes a map from MethodReference to LifecycleEvent and inverts it into a map from
 * event to a list of handlers. invokeMethodsForEvent then walks one such list, picking the
 * arguments for each call from the reference's callType.
 */
package androidx.lifecycle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the observer-method map as given and builds a second index from it, grouping the methods
 * by the event they handle.
 */
public final class CallbackInfo {
    /**
     * This is the caller's own map, stored as is rather than copied, so later changes to it show
     * here but never reach eventToHandlers.
     */
    public final HashMap handlerToEvent;
    /**
     * Built once in the constructor. Within each list, handlers follow the HashMap's iteration
     * order, which is unspecified.
     */
    public final HashMap eventToHandlers;

    public CallbackInfo(HashMap callbackMap) {
        this.handlerToEvent = callbackMap;
        this.eventToHandlers = new HashMap();
        // Group the handlers by the event they react to
        for (Map.Entry entry : (Set<Map.Entry>) callbackMap.entrySet()) {
            LifecycleEvent event = (LifecycleEvent) entry.getValue();
            List handlers = (List) this.eventToHandlers.get(event);
            if (handlers == null) {
                handlers = new ArrayList();
                this.eventToHandlers.put(event, handlers);
            }
            // A key that is not a MethodReference, or a value that is not a LifecycleEvent, throws
            // ClassCastException while the index is built.
            handlers.add((MethodReference) entry.getKey());
        }
    }

    /**
     * A null list means nothing to call. Handlers run from the last entry to the first. The first
     * failed call stops the loop, so the handlers not yet called are skipped.
     */
    public static void invokeMethodsForEvent(List callbackInfos, LifecycleOwner owner, LifecycleEvent event, Object target) {
        if (callbackInfos != null) {
            // With handlers [A, B, C] the index goes 2, 1, 0, so C is called first and A last.
            for (int i = callbackInfos.size() - 1; i >= 0; i--) {
                MethodReference reference = (MethodReference) callbackInfos.get(i);
                Method callbackMethod = reference.method;
                try {
                    // The call type tells how many arguments the observer method takes
                    switch (reference.callType) {
                        // The argument count is picked from the call type. A type other than 0, 1
                        // or 2 invokes nothing.
                        case 0:
                            // Passing null as the argument array is how reflection calls a method
                            // that takes no arguments.
                            callbackMethod.invoke(target, null);
                            break;
                        case 1:
                            callbackMethod.invoke(target, owner);
                            break;
                        case 2:
                            callbackMethod.invoke(target, owner, event);
                            break;
                    }
                } catch (InvocationTargetException e) {
                    // getCause passes on the exception thrown inside the observer method rather
                    // than the reflection wrapper.
                    errors.ErrorHandler.handle("Failed to call observer method", e.getCause());
                    // This return leaves only this call. A caller that makes a second call, as the
                    // adapter does for ON_ANY, still runs that second list.
                    return;
                } catch (IllegalAccessException e2) {
                    io.flutter.plugin.editing.a_2.m(e2);
                    return;
                }
            }
        }
    }
}
