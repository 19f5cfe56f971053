/*
 * Defers a call that takes an int and a flag. The three-argument constructor fixes type 0, which
 * goes to a wrapper handler. The four-argument constructor lets the caller pick type 1 for a
 * second wrapper handler, or any other value for a callback notifier. run casts the stored owner
 * to match.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

public final class SinkIntBoolTask implements Runnable {
    public final boolean mBoolean;
    public final int mInt;
    public final Object mSoleChild;
    public final int mType;

    public SinkIntBoolTask(int value, NERtcSinkWrapper wrapper, boolean flag) {
        this.mType = 0;
        this.mSoleChild = wrapper;
        this.mInt = value;
        this.mBoolean = flag;
    }

    /**
     * With type 0 or 1 the owner must be an NERtcSinkWrapper; with any other type it must be an
     * NERtcCallbackEx.
     */
    public SinkIntBoolTask(Object owner, boolean flag, int value, int type) {
        this.mType = type;
        this.mSoleChild = owner;
        this.mBoolean = flag;
        this.mInt = value;
    }

    @Override
    public final void run() {
        switch (this.mType) {
            case 0:
                NERtcSinkWrapper.handleIntAndFlagFirst(this.mInt, (NERtcSinkWrapper) this.mSoleChild, this.mBoolean);
                return;
            case 1:
                NERtcSinkWrapper.handleIntAndFlagSecond(this.mInt, (NERtcSinkWrapper) this.mSoleChild, this.mBoolean);
                return;
            default:
                // The flag comes before the int here, the reverse of the two wrapper handlers
                // above.
                NERtcSinkWrapper.notifyFlagAndInt((NERtcCallbackEx) this.mSoleChild, this.mBoolean, this.mInt);
                return;
        }
    }
}
