/*
 * Defers a callback call that takes an int and a timestamp. Kind 0 forwards the callback, index
 * and timestamp to v0, and any other kind forwards the same values to c, so the kind the caller
 * supplies is the only thing that picks the target.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

public final class TimedCallbackRunnable implements Runnable {
    public final int kind;
    public final NERtcCallbackEx callback;
    public final int index;
    public final long timestamp;

    public TimedCallbackRunnable(NERtcCallbackEx callback, int index, long timestamp, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.index = index;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NERtcSinkWrapper.v0(
                        callback,
                        index,
                        timestamp);
                break;
            default:
                NERtcSinkWrapper.c(
                        callback,
                        index,
                        timestamp);
                break;
        }
    }
}
