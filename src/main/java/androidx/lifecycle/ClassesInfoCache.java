/*
 * Scans a class's methods for the OnLifecycleEvent annotation, checks each annotated method's
 * parameter list, and stores the result as a CallbackInfo keyed by class in a shared map. Callers
 * look up callbackMap first and call createInfo only on a miss, as LifecycleObserverAdapter's
 * reflective constructor does.
 */
package androidx.lifecycle;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Finds the OnLifecycleEvent handlers of observer classes and keeps them per class in callbackMap.
 */
public final class ClassesInfoCache {
    /**
     * One process-wide instance, read by the adapter's reflective constructor.
     */
    public static final ClassesInfoCache instance = new ClassesInfoCache();
    public final HashMap callbackMap = new HashMap();

    /**
     * Builds and caches the handler info of cls from methods, or from its declared methods when
     * methods is null. A handler takes no argument, the owner, or the owner and the event; the last
     * form only for ON_ANY.
     */
    public CallbackInfo createInfo(Class cls, Method[] methods) {
        HashMap handlerToEvent = new HashMap();
        // getDeclaredMethods returns only the methods declared on cls itself, so handlers declared
        // in a superclass are not picked up.
        for (Method method : methods != null ? methods : cls.getDeclaredMethods()) {
            OnLifecycleEvent annotation = method.getAnnotation(OnLifecycleEvent.class);
            if (annotation == null) {
                continue;
            }
            Class<?>[] params = method.getParameterTypes();
            // A first parameter must be LifecycleOwner or a subtype of it. A handler taking a
            // String, for example, throws here.
            if (params.length > 0 && !LifecycleOwner.class.isAssignableFrom(params[0])) {
                throw new IllegalArgumentException("invalid parameter type. Must be one and instanceof LifecycleOwner");
            }
            // For two parameters, the second must be exactly LifecycleEvent and the annotation
            // must be ON_ANY. For example, (owner, event) annotated ON_START throws.
            if (params.length > 1 && (params[1] != LifecycleEvent.class || annotation.value() != LifecycleEvent.ON_ANY)) {
                throw new IllegalArgumentException("Second arg is supported only for ON_ANY value and must be the event");
            }
            // This check comes last, so a three-parameter method whose first two parameters are
            // wrong fails on those checks first.
            if (params.length > 2) {
                throw new IllegalArgumentException("cannot have more than 2 params");
            }
            // The parameter count becomes callType (0, 1 or 2), which matches the switch in
            // invokeMethodsForEvent.
            handlerToEvent.put(new MethodReference(params.length, method), annotation.value());
        }
        CallbackInfo info = new CallbackInfo(handlerToEvent);
        // Replaces any earlier entry for cls. A class with no annotated methods still gets an
        // empty CallbackInfo cached.
        callbackMap.put(cls, info);
        return info;
    }
}
