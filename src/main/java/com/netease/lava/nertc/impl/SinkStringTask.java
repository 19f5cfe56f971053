/*
 * Defers one of two NERtcSinkWrapper notifiers that take a callback, two ints and a String. The
 * constructor used decides the notifier: String-before-ints fixes type 0, and ints-before-String
 * fixes type 1. Both branches of run pass the ints before the String.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

public final class SinkStringTask implements Runnable {
    public final int mInt;
    public final String mString;
    public final int mType;
    public final NERtcCallbackEx mWrapper;
    public final int mSecondInt;

    /**
     * Fixes type 0. firstInt is stored as the first int and secondInt as the second.
     */
    public SinkStringTask(NERtcCallbackEx sinkWrapper, String string, int firstInt, int secondInt) {
        this.mType = 0;
        this.mWrapper = sinkWrapper;
        this.mString = string;
        this.mInt = firstInt;
        this.mSecondInt = secondInt;
    }

    /**
     * Fixes type 1; for example, (cb, 4, 9, "x") runs notifyIntsAndStringSecond(cb, 4, 9, "x").
     */
    public SinkStringTask(NERtcCallbackEx sinkWrapper, int firstInt, int secondInt, String string) {
        this.mType = 1;
        this.mWrapper = sinkWrapper;
        this.mInt = firstInt;
        this.mSecondInt = secondInt;
        this.mString = string;
    }

    @Override
    public final void run() {
        switch (this.mType) {
            case 0:
                NERtcSinkWrapper.notifyIntsAndStringFirst(this.mWrapper, this.mInt, this.mSecondInt, this.mString);
                return;
            default:
                NERtcSinkWrapper.notifyIntsAndStringSecond(this.mWrapper, this.mInt, this.mSecondInt, this.mString);
                return;
        }
    }
}
