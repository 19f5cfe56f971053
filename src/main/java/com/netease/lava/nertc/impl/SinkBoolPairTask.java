/*
 * Runs one of two handlers that take two flags, on whatever thread executes the task. With type 0
 * the owner must be an NERtcSinkWrapper. With any other type it must be a HolderRef whose target
 * is a TaggedHolder.
 */
package com.netease.lava.nertc.impl;

import refs.HolderRef;
import app.assetpacks.TaggedHolder;

public final class SinkBoolPairTask implements Runnable {
    public final boolean mFirst;
    public final Object mSoleChild;
    public final boolean mSecond;
    public final int mType;

    public SinkBoolPairTask(Object owner, boolean first, boolean second, int type) {
        this.mType = type;
        this.mSoleChild = owner;
        this.mFirst = first;
        this.mSecond = second;
    }

    @Override
    public final void run() {
        switch (this.mType) {
            case 0:
                NERtcSinkWrapper.handleTwoFlags((NERtcSinkWrapper) this.mSoleChild, this.mFirst, this.mSecond);
                return;
            default:
                // The HolderRef is unwrapped before the cast, and both flags keep their
                // constructor order.
                TaggedHolder.updateWakeLock((TaggedHolder) ((HolderRef) this.mSoleChild).target, this.mFirst, this.mSecond);
                return;
        }
    }
}
