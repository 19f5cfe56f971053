/*
 * A weak link from a connection to a call, with a stack-trace object held strongly.
 */
package network;

import java.lang.ref.WeakReference;

/** A connection's hold on a call, with where the call was made for leak reports. */
public final class CallReference extends WeakReference<RealCall> {
    public final Object callStackTrace;

    public CallReference(RealCall call, Object callStackTrace) {
        // get returns null once the call has been garbage-collected.
        super(call);
        this.callStackTrace = callStackTrace;
    }
}
