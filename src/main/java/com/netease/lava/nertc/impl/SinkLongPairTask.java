/*
 * Defers one of two NERtcSinkWrapper handlers that take the wrapper and two longs, which are
 * passed in constructor order.
 */
package com.netease.lava.nertc.impl;

public final class SinkLongPairTask implements Runnable {
    public final long mLong;
    public final long mLong2;
    public final NERtcSinkWrapper mSoleChild;
    public final int mType;

    public SinkLongPairTask(NERtcSinkWrapper wrapper, long first, long second, int type) {
        this.mType = type;
        this.mSoleChild = wrapper;
        this.mLong = first;
        this.mLong2 = second;
    }

    @Override
    public final void run() {
        // Type 0 picks handleTwoLongsFirst; any other value picks handleTwoLongsSecond.
        switch (this.mType) {
            case 0:
                NERtcSinkWrapper.handleTwoLongsFirst(this.mSoleChild, this.mLong, this.mLong2);
                return;
            default:
                NERtcSinkWrapper.handleTwoLongsSecond(this.mSoleChild, this.mLong, this.mLong2);
                return;
        }
    }
}
