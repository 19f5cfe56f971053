/*
 * Defers one of two NERtcSinkWrapper handlers that take a String, an int and a second String. Each
 * constructor fixes its own type. run passes the values in String-int-String order whichever
 * constructor stored them.
 */
package com.netease.lava.nertc.impl;

public final class SinkStringIntTask implements Runnable {
    public final int mInt;
    public final String mString;
    public final String mStringSecond;
    public final NERtcSinkWrapper mSoleChild;
    public final int mType;

    public SinkStringIntTask(NERtcSinkWrapper wrapper, String first, int value, String second) {
        this.mType = 0;
        this.mSoleChild = wrapper;
        this.mString = first;
        this.mInt = value;
        this.mStringSecond = second;
    }

    /**
     * Fixes type 1 with the int taken last, yet it is still passed between the strings: (w, "a",
     * "b", 3) runs handleStringIntStringSecond(w, "a", 3, "b").
     */
    public SinkStringIntTask(NERtcSinkWrapper wrapper, String first, String second, int value) {
        this.mType = 1;
        this.mSoleChild = wrapper;
        this.mString = first;
        this.mStringSecond = second;
        this.mInt = value;
    }

    @Override
    public final void run() {
        switch (this.mType) {
            case 0:
                NERtcSinkWrapper.handleStringIntStringFirst(this.mSoleChild, this.mString, this.mInt, this.mStringSecond);
                return;
            default:
                NERtcSinkWrapper.handleStringIntStringSecond(this.mSoleChild, this.mString, this.mInt, this.mStringSecond);
                return;
        }
    }
}
