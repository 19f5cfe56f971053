/*
 * Queues one of two notifications for an NERtcCallbackEx that each take two ints. run forwards the
 * stored callback and both ints through NERtcSinkWrapper.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

public final class SinkIntPairTask implements Runnable {
    public final NERtcCallbackEx mSinkWrapper;
    public final int mType;
    public final int mFirst;
    public final int mSecond;

    /**
     * first is stored as mFirst and second as mSecond. They are passed in that order.
     */
    public SinkIntPairTask(NERtcCallbackEx sinkWrapper, int first, int second, int type) {
        this.mType = type;
        this.mSinkWrapper = sinkWrapper;
        this.mFirst = first;
        this.mSecond = second;
    }

    @Override
    public final void run() {
        // Only type 0 selects notifyTwoIntsFirst; any other value, not just 1, selects
        // notifyTwoIntsSecond.
        switch (this.mType) {
            case 0:
                NERtcSinkWrapper.notifyTwoIntsFirst(this.mSinkWrapper, this.mFirst, this.mSecond);
                return;
            default:
                NERtcSinkWrapper.notifyTwoIntsSecond(this.mSinkWrapper, this.mFirst, this.mSecond);
                return;
        }
    }
}
