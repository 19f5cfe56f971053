/*
 * Queues one of seven single-int notifications for an NERtcCallbackEx. run passes the stored
 * callback and int to the NERtcSinkWrapper notifier chosen by the type. Types 0 to 5 each have
 * their own notifier, and every other value falls through to the seventh.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

public final class SinkIntCallbackTask implements Runnable {
    public final NERtcCallbackEx mSinkWrapper;
    public final int mInt;
    public final int mType;

    /**
     * value is the int payload. type is the selector.
     */
    public SinkIntCallbackTask(NERtcCallbackEx sinkWrapper, int value, int type) {
        this.mType = type;
        this.mSinkWrapper = sinkWrapper;
        this.mInt = value;
    }

    @Override
    public final void run() {
        // For example, type 2 with value 7 calls notifyIntThird(callback, 7), while types 6, 42
        // and -1 all call notifyIntSeventh.
        switch (this.mType) {
            case 0:
                NERtcSinkWrapper.notifyIntFirst(this.mSinkWrapper, this.mInt);
                return;
            case 1:
                NERtcSinkWrapper.notifyIntSecond(this.mSinkWrapper, this.mInt);
                return;
            case 2:
                NERtcSinkWrapper.notifyIntThird(this.mSinkWrapper, this.mInt);
                return;
            case 3:
                NERtcSinkWrapper.notifyIntFourth(this.mSinkWrapper, this.mInt);
                return;
            case 4:
                NERtcSinkWrapper.notifyIntFifth(this.mSinkWrapper, this.mInt);
                return;
            case 5:
                NERtcSinkWrapper.notifyIntSixth(this.mSinkWrapper, this.mInt);
                return;
            default:
                NERtcSinkWrapper.notifyIntSeventh(this.mSinkWrapper, this.mInt);
                return;
        }
    }
}
