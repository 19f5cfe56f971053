/*
 * Queues one of two notifications for an NERtcCallbackEx that each take two Strings, and forwards
 * both strings in constructor order.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

public final class SinkStringPairTask implements Runnable {
    public final NERtcCallbackEx mSink;
    public final String mString;
    public final String mStringSecond;
    public final int mType;

    /**
     * channelId and role are passed in that order. type is the selector.
     */
    public SinkStringPairTask(NERtcCallbackEx sinkWrapper, String channelId, String role, int type) {
        this.mType = type;
        this.mSink = sinkWrapper;
        this.mString = channelId;
        this.mStringSecond = role;
    }

    @Override
    public final void run() {
        // Only type 0 picks notifyTwoStringsFirst; every other selector value picks
        // notifyTwoStringsSecond, so an unlisted type still produces a call.
        switch (this.mType) {
            case 0:
                NERtcSinkWrapper.notifyTwoStringsFirst(this.mSink, this.mString, this.mStringSecond);
                return;
            default:
                NERtcSinkWrapper.notifyTwoStringsSecond(this.mSink, this.mString, this.mStringSecond);
                return;
        }
    }
}
