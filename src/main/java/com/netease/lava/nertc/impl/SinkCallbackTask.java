/*
 * Turns one of sixteen argument-free notifications on an NERtcCallbackEx into a Runnable that can
 * be queued and run later. The selector picks which NERtcSinkWrapper notifier receives the
 * callback. Values 0 through 14 each map to their own notifier. Every other value, including 15,
 * negatives and anything larger, reaches the sixteenth. The callback is the only payload, so the
 * task keeps no other state.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

public final class SinkCallbackTask implements Runnable {
    /**
     * The callback handed to the chosen notifier; it is stored as given and is not checked for
     * null here.
     */
    public final NERtcCallbackEx mSinkWrapper;
    public final int mType;

    /**
     * type is the selector, not a payload.
     */
    public SinkCallbackTask(NERtcCallbackEx sinkWrapper, int type) {
        this.mType = type;
        this.mSinkWrapper = sinkWrapper;
    }

    @Override
    public final void run() {
        // Cases map in order, so type 3 calls notifyEventFourth and type 14 calls
        // notifyEventFifteenth.
        switch (this.mType) {
            case 0:
                NERtcSinkWrapper.notifyEventFirst(this.mSinkWrapper);
                return;
            case 1:
                NERtcSinkWrapper.notifyEventSecond(this.mSinkWrapper);
                return;
            case 2:
                NERtcSinkWrapper.notifyEventThird(this.mSinkWrapper);
                return;
            case 3:
                NERtcSinkWrapper.notifyEventFourth(this.mSinkWrapper);
                return;
            case 4:
                NERtcSinkWrapper.notifyEventFifth(this.mSinkWrapper);
                return;
            case 5:
                NERtcSinkWrapper.notifyEventSixth(this.mSinkWrapper);
                return;
            case 6:
                NERtcSinkWrapper.notifyEventSeventh(this.mSinkWrapper);
                return;
            case 7:
                NERtcSinkWrapper.notifyEventEighth(this.mSinkWrapper);
                return;
            case 8:
                NERtcSinkWrapper.notifyEventNinth(this.mSinkWrapper);
                return;
            case 9:
                NERtcSinkWrapper.notifyEventTenth(this.mSinkWrapper);
                return;
            case 10:
                NERtcSinkWrapper.notifyEventEleventh(this.mSinkWrapper);
                return;
            case 11:
                NERtcSinkWrapper.notifyEventTwelfth(this.mSinkWrapper);
                return;
            case 12:
                NERtcSinkWrapper.notifyEventThirteenth(this.mSinkWrapper);
                return;
            case 13:
                NERtcSinkWrapper.notifyEventFourteenth(this.mSinkWrapper);
                return;
            case 14:
                NERtcSinkWrapper.notifyEventFifteenth(this.mSinkWrapper);
                return;
            // Catch-all: type 15 and any out-of-range value, such as 99 or -1, call
            // notifyEventSixteenth rather than being rejected.
            default:
                NERtcSinkWrapper.notifyEventSixteenth(this.mSinkWrapper);
                return;
        }
    }
}
