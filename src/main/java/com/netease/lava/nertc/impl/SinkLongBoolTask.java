/*
 * Defers one of four NERtcSinkWrapper handlers that take an int, a long, the wrapper and a flag,
 * in that order. One constructor fixes type 0 and takes the wrapper in third position. The other
 * takes the wrapper first and lets the caller choose the type. run hands the same four values to
 * the handler picked by type.
 */
package com.netease.lava.nertc.impl;

public final class SinkLongBoolTask implements Runnable {
    public final boolean mBoolean;
    public final long mLong;
    public final int mInt;
    public final int mType;
    public final NERtcSinkWrapper mWrapper;

    /**
     * Always builds type 0. id, value and flag become the int, long and flag.
     */
    public SinkLongBoolTask(int id, long value, NERtcSinkWrapper sinkWrapper, boolean flag) {
        this.mType = 0;
        this.mInt = id;
        this.mWrapper = sinkWrapper;
        this.mLong = value;
        this.mBoolean = flag;
    }

    /**
     * Types 1 and 2 pick the second and third handlers, and any value other than 0, 1 and 2 picks
     * the fourth. Passing 0 builds the same task as the other constructor.
     */
    public SinkLongBoolTask(NERtcSinkWrapper sinkWrapper, int id, long value, boolean flag, int type) {
        this.mType = type;
        this.mWrapper = sinkWrapper;
        this.mInt = id;
        this.mLong = value;
        this.mBoolean = flag;
    }

    @Override
    public final void run() {
        // The wrapper is passed third to every handler, following the handlers' parameter order
        // rather than either constructor's.
        switch (this.mType) {
            case 0:
                NERtcSinkWrapper.handleIntLongFlagFirst(this.mInt, this.mLong, this.mWrapper, this.mBoolean);
                return;
            case 1:
                NERtcSinkWrapper.handleIntLongFlagSecond(this.mInt, this.mLong, this.mWrapper, this.mBoolean);
                return;
            case 2:
                NERtcSinkWrapper.handleIntLongFlagThird(this.mInt, this.mLong, this.mWrapper, this.mBoolean);
                return;
            default:
                NERtcSinkWrapper.handleIntLongFlagFourth(this.mInt, this.mLong, this.mWrapper, this.mBoolean);
                return;
        }
    }
}
