/*
 * Captures a callback target and two ints so that a report can be delivered later through
 * NERtcSinkWrapper's ReportNotifyTask interface. The type given at construction decides which
 * static notifier receives the ints. It also decides which callback type the stored target is cast
 * to.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;
import com.netease.lava.nertc.sdk.channel.NERtcChannelCallback;

public final class ReportEventTask implements NERtcSinkWrapper.ReportNotifyTask {
    /**
     * Held as Object because its real type depends on mType: NERtcCallbackEx for 0 and 1,
     * NERtcChannelCallback otherwise. A mismatch throws ClassCastException when reportEvent runs,
     * not at construction.
     */
    public final Object mSoleChild;
    public final int mFirst;
    public final int mSecond;
    public final int mType;

    public ReportEventTask(Object target, int first, int second, int type) {
        this.mType = type;
        this.mSoleChild = target;
        this.mFirst = first;
        this.mSecond = second;
    }

    @Override
    public final void reportEvent() {
        switch (this.mType) {
            case 0:
                NERtcSinkWrapper.notifyReportIntsFirst((NERtcCallbackEx) this.mSoleChild, this.mFirst, this.mSecond);
                return;
            case 1:
                NERtcSinkWrapper.notifyReportIntsSecond((NERtcCallbackEx) this.mSoleChild, this.mFirst, this.mSecond);
                return;
            // Every type other than 0 or 1, including negative values, takes the channel callback
            // path.
            default:
                NERtcSinkWrapper.notifyChannelReportInts((NERtcChannelCallback) this.mSoleChild, this.mFirst, this.mSecond);
                return;
        }
    }
}
