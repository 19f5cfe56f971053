package com.netease.lava.nertc.impl;

import com.netease.lava.webrtc.SurfaceTextureHelper;

/**
 * Carries three ints to either the sink wrapper or a SurfaceTextureHelper.
 */
public final class SurfaceSizeTask implements Runnable {
    public final Object mSoleChild;
    public final int mPrimary;
    public final int mFirst;
    public final int mSecond;
    public final int mType;

    /**
     * tag selects the handler. nowInChinese is stored as mFirst and first as mSecond, and they are
     * passed in that order.
     */
    public SurfaceSizeTask(Object owner, int id, int nowInChinese, int first, int tag) {
        this.mType = tag;
        this.mSoleChild = owner;
        this.mPrimary = id;
        this.mFirst = nowInChinese;
        this.mSecond = first;
    }

    @Override
    public final void run() {
        // Type 0 needs a NERtcSinkWrapper owner. Any other value needs a SurfaceTextureHelper.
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
