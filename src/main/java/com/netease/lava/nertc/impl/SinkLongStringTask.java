/*
 * Defers one of two NERtcSinkWrapper handlers that take a long and a String. The constructor used
 * decides which handler runs: long-then-String fixes type 0, and String-then-long fixes type 1.
 */
package com.netease.lava.nertc.impl;

public final class SinkLongStringTask implements Runnable {
    public final long mLong;
    public final String mObj;
    public final NERtcSinkWrapper mSoleChild;
    public final int mType;

    public SinkLongStringTask(NERtcSinkWrapper wrapper, long value, String string) {
        this.mType = 0;
        this.mSoleChild = wrapper;
        this.mLong = value;
        this.mObj = string;
    }

    public SinkLongStringTask(NERtcSinkWrapper wrapper, String string, long value) {
        this.mType = 1;
        this.mSoleChild = wrapper;
        this.mObj = string;
        this.mLong = value;
    }

    @Override
    public final void run() {
        // Both handlers receive the long before the String, whatever order the constructor took
        // them in.
        switch (this.mType) {
            case 0:
                NERtcSinkWrapper.handleLongAndStringFirst(this.mSoleChild, this.mLong, this.mObj);
                return;
            default:
                NERtcSinkWrapper.handleLongAndStringSecond(this.mSoleChild, this.mLong, this.mObj);
                return;
        }
    }
}
