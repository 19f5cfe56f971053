/*
 * Defers a call that carries three ints either to a wrapper handler or to a SurfaceTextureHelper
 * static method. Type 0 expects an NERtcSinkWrapper owner. Any other type expects a
 * SurfaceTextureHelper, so the stored Object must match the type.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.webrtc.SurfaceTextureHelper;

public final class SurfaceSizeTask implements Runnable {
    public final Object mSoleChild;
    public final int mPrimary;
    public final int mFirst;
    public final int mSecond;
    public final int mType;

    /**
     * type selects the handler. first is stored as mFirst and second as mSecond, and they are
     * passed in that order.
     */
    public SurfaceSizeTask(Object owner, int id, int first, int second, int type) {
        this.mType = type;
        this.mSoleChild = owner;
        // The id is passed first to both targets, ahead of first and second.
        this.mPrimary = id;
        this.mFirst = first;
        this.mSecond = second;
    }

    @Override
    public final void run() {
        switch (this.mType) {
            case 0:
                NERtcSinkWrapper.handleThreeInts((NERtcSinkWrapper) this.mSoleChild, this.mPrimary, this.mFirst, this.mSecond);
                return;
            default:
                SurfaceTextureHelper.c((SurfaceTextureHelper) this.mSoleChild, this.mPrimary, this.mFirst, this.mSecond);
                return;
        }
    }
}
