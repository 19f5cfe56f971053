/*
 * Defers one of two calls that carry a payload between two longs. Each constructor fixes its own
 * type, so the parameter order the caller uses decides what run does. One order hands a ByteBuffer
 * to the wrapper's buffer handler; the other hands a String to a callback notifier.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

import java.nio.ByteBuffer;

public final class SinkBufferTask implements Runnable {
    /**
     * Typed as Comparable because both ByteBuffer and String implement it, so one field can hold
     * either payload; run casts it back according to mType.
     */
    public final Comparable mBuffer;
    public final long mLong;
    public final long mLong2;
    public final Object mSoleChild;
    public final int mType;

    /**
     * The long before the buffer goes to mLong and the trailing long to mLong2, and run passes
     * them before and after the buffer in the same positions.
     */
    public SinkBufferTask(NERtcSinkWrapper owner, long first, ByteBuffer byteBuffer, long second) {
        this.mType = 0;
        this.mSoleChild = owner;
        this.mLong = first;
        this.mBuffer = byteBuffer;
        this.mLong2 = second;
    }

    public SinkBufferTask(NERtcCallbackEx sinkWrapper, String string, long first, long second) {
        this.mType = 1;
        this.mSoleChild = sinkWrapper;
        this.mBuffer = string;
        this.mLong = first;
        this.mLong2 = second;
    }

    @Override
    public final void run() {
        switch (this.mType) {
            case 0:
                NERtcSinkWrapper.handleBuffer((NERtcSinkWrapper) this.mSoleChild, this.mLong, (ByteBuffer) this.mBuffer, this.mLong2);
                return;
            default:
                NERtcSinkWrapper.notifyStringAndLongs((NERtcCallbackEx) this.mSoleChild, (String) this.mBuffer, this.mLong, this.mLong2);
                return;
        }
    }
}
