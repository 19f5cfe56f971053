package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

/**
 * Passes two ints to one of two callback handlers.
 */
public final class SinkIntPairTask implements Runnable {
    public final NERtcCallbackEx mSinkWrapper;
    public final int mType;
    public final int msg;
    public final int what;

    /**
     * first is stored as msg and second as what. They are passed in that order.
     */
    public SinkIntPairTask(NERtcCallbackEx sinkWrapper, int first, int second, int type) {
        this.mType = type;
        this.mSinkWrapper = sinkWrapper;
        this.msg = first;
        this.what = second;
    }

    @Override
    public final void run() {
        // Type 0 picks the first handler, and every other value picks the second.
        switch (this.mType) {
            case 0:
                NERtcSinkWrapper.notifyTwoIntsFirst(this.mSinkWrapper, this.msg, this.what);
                return;
            default:
                NERtcSinkWrapper.notifyTwoIntsSecond(this.mSinkWrapper, this.msg, this.what);
                return;
        }
    }
}
