/*
 * Defers delivery of one int and three longs to either a channel callback or a main callback
 * through NERtcSinkWrapper. reportEvent casts the stored target according to the type. The caller
 * must therefore pair type 0 with an NERtcChannelCallback and any other type with an
 * NERtcCallback.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallback;
import com.netease.lava.nertc.sdk.channel.NERtcChannelCallback;

public final class ReportLongsTask implements NERtcSinkWrapper.ReportNotifyTask {
    public final Object mSoleChild;
    public final int mFirst;
    public final long mSecond;
    public final long mThird;
    public final long mFourth;
    public final int mType;

    /**
     * first, second, third and fourth are passed in that order. type selects the callback
     * kind.
     */
    public ReportLongsTask(Object cb, int first, long second, long third, long fourth, int type) {
        this.mType = type;
        this.mSoleChild = cb;
        this.mFirst = first;
        this.mSecond = second;
        this.mThird = third;
        this.mFourth = fourth;
    }

    @Override
    public final void reportEvent() {
        switch (this.mType) {
            case 0:
                NERtcSinkWrapper.notifyChannelReportLongs((NERtcChannelCallback) this.mSoleChild, this.mFirst, this.mSecond, this.mThird, this.mFourth);
                return;
            // Every non-zero type, for example 1 or 5, lands here and casts the target to
            // NERtcCallback; a channel callback stored with such a type fails the cast at run
            // time.
            default:
                NERtcSinkWrapper.notifyReportLongs((NERtcCallback) this.mSoleChild, this.mFirst, this.mSecond, this.mThird, this.mFourth);
                return;
        }
    }
}
