/*
 * Defers one of five NERtcSinkWrapper handlers that take the wrapper and a single int. The type
 * picks the handler when run executes. Values 0 to 3 each select their own handler, and every
 * other value selects handleIntFifth.
 */
package com.netease.lava.nertc.impl;

public final class SinkIntTask implements Runnable {
    public final int mId;
    public final NERtcSinkWrapper mSinkWrapper;
    public final int mType;

    /**
     * id is the payload and type the selector.
     */
    public SinkIntTask(NERtcSinkWrapper sinkWrapper, int id, int type) {
        this.mType = type;
        this.mSinkWrapper = sinkWrapper;
        this.mId = id;
    }

    @Override
    public final void run() {
        // For example, new SinkIntTask(w, 10, 1) runs handleIntSecond(w, 10), while types 4 and 7
        // both run handleIntFifth.
        switch (this.mType) {
            case 0:
                NERtcSinkWrapper.handleIntFirst(this.mSinkWrapper, this.mId);
                return;
            case 1:
                NERtcSinkWrapper.handleIntSecond(this.mSinkWrapper, this.mId);
                return;
            case 2:
                NERtcSinkWrapper.handleIntThird(this.mSinkWrapper, this.mId);
                return;
            case 3:
                NERtcSinkWrapper.handleIntFourth(this.mSinkWrapper, this.mId);
                return;
            default:
                NERtcSinkWrapper.handleIntFifth(this.mSinkWrapper, this.mId);
                return;
        }
    }
}
