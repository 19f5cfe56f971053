/*
 * Pairs a reflected handler method with its argument count. The constructor makes the method
 * accessible, so CallbackInfo can later invoke handlers that are not public.
 */
package androidx.lifecycle;

import java.lang.reflect.Method;

/**
 * An observer's handler method; callType is the number of arguments it takes (0, 1 or 2).
 */
public final class MethodReference {
    public final int callType;
    public final Method method;

    public MethodReference(int callType, Method method) {
        this.callType = callType;
        this.method = method;
        method.setAccessible(true);
    }
}
