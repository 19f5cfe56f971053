/*
 * Defers one of six calls that each carry a single long. Types 0 to 4 select five NERtcSinkWrapper
 * handlers, and any other value selects notifyLong on a callback. The owner is stored as Object,
 * so it must be an NERtcSinkWrapper or an NERtcCallbackEx to match the type.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

public final class SinkLongTask implements Runnable {
    public final long mLong;
    public final Object mSoleChild;
    public final int mType;

    /**
     * Unlike the sibling tasks, this constructor takes the selector first, followed by the owner
     * and the value.
     */
    public SinkLongTask(int type, Object owner, long value) {
        this.mType = type;
        this.mSoleChild = owner;
        this.mLong = value;
    }

    @Override
    public final void run() {
        switch (this.mType) {
            case 0:
                NERtcSinkWrapper.handleLongFirst((NERtcSinkWrapper) this.mSoleChild, this.mLong);
                return;
            case 1:
                NERtcSinkWrapper.handleLongSecond((NERtcSinkWrapper) this.mSoleChild, this.mLong);
                return;
            case 2:
                NERtcSinkWrapper.handleLongThird((NERtcSinkWrapper) this.mSoleChild, this.mLong);
                return;
            case 3:
                NERtcSinkWrapper.handleLongFourth((NERtcSinkWrapper) this.mSoleChild, this.mLong);
                return;
            case 4:
                NERtcSinkWrapper.handleLongFifth((NERtcSinkWrapper) this.mSoleChild, this.mLong);
                return;
            // Type 5 and every out-of-range value reach this branch and cast the owner to
            // NERtcCallbackEx.
            default:
                NERtcSinkWrapper.notifyLong((NERtcCallbackEx) this.mSoleChild, this.mLong);
                return;
        }
    }
}
