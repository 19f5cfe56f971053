package androidx.lifecycle;

import java.lang.reflect.Method;

/**
 * An observer's handler method; a is the call type, the number of arguments it takes (0, 1 or 2).
 */
public final class c_2 {
    public final int a;
    public final Method b;

    public c_2(int callType, Method method) {
        this.a = callType;
        this.b = method;
        method.setAccessible(true);
    }
}
