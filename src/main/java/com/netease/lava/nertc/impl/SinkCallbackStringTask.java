/*
 * Defers one of two wrapper handlers that take two ints plus either a callback or a String. The
 * two constructors differ only in parameter order, and each fixes its own type. mObj holds
 * whichever object that type needs, so run can cast it without keeping a separate field for each
 * kind.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

public final class SinkCallbackStringTask implements Runnable {
    public final Object mObj;
    public final int mInt;
    public final int mSecondInt;
    /**
     * The target wrapper, passed as the first argument to both handlers.
     */
    public final NERtcSinkWrapper mSoleChild;
    public final int mType;

    /**
     * Fixes type 0 with the callback stored in mObj; first and second reach handleCallbackWithInts
     * unchanged.
     */
    public SinkCallbackStringTask(NERtcSinkWrapper wrapper, NERtcCallbackEx callback, int first, int second) {
        this.mType = 0;
        this.mSoleChild = wrapper;
        this.mObj = callback;
        this.mInt = first;
        this.mSecondInt = second;
    }

    /**
     * Fixes type 1 with a String in mObj. first and second become the first and second ints.
     */
    public SinkCallbackStringTask(NERtcSinkWrapper wrapper, int first, int second, String string) {
        this.mType = 1;
        this.mSoleChild = wrapper;
        this.mInt = first;
        this.mSecondInt = second;
        this.mObj = string;
    }

    @Override
    public final void run() {
        switch (this.mType) {
            case 0:
                NERtcSinkWrapper.handleCallbackWithInts(this.mSoleChild, (NERtcCallbackEx) this.mObj, this.mInt, this.mSecondInt);
                return;
            default:
                NERtcSinkWrapper.handleIntsAndString(this.mSoleChild, this.mInt, this.mSecondInt, (String) this.mObj);
                return;
        }
    }
}
