/*
 * Defers one of four NERtcSinkWrapper handlers that take an int id and a long. All constructor
 * arguments are stored unchanged. run passes the wrapper, id and long to the handler picked by
 * type: 0, 1 and 2 each select one, and any other value selects the fourth.
 */
package com.netease.lava.nertc.impl;

public final class SinkIntLongTask implements Runnable {
    public final int mId;
    public final long mInfo;
    public final NERtcSinkWrapper mSinkWrapper;
    public final int mType;

    public SinkIntLongTask(NERtcSinkWrapper sinkWrapper, int id, long info, int type) {
        this.mType = type;
        this.mSinkWrapper = sinkWrapper;
        this.mId = id;
        this.mInfo = info;
    }

    @Override
    public final void run() {
        switch (this.mType) {
            case 0:
                NERtcSinkWrapper.handleIntAndLongFirst(this.mSinkWrapper, this.mId, this.mInfo);
                return;
            case 1:
                NERtcSinkWrapper.handleIntAndLongSecond(this.mSinkWrapper, this.mId, this.mInfo);
                return;
            case 2:
                NERtcSinkWrapper.handleIntAndLongThird(this.mSinkWrapper, this.mId, this.mInfo);
                return;
            // There is no range check: type 3 and every out-of-range value end up here.
            default:
                NERtcSinkWrapper.handleIntAndLongFourth(this.mSinkWrapper, this.mId, this.mInfo);
                return;
        }
    }
}
