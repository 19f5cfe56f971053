/*
 * Defers either the delivery of a video frame to a video callback or a wrapper handler that takes
 * two Strings. All three references are held as Object, and the type decides how run casts them.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.video.NERtcVideoCallback;
import com.netease.lava.webrtc.VideoFrame;

public final class SinkStringVideoTask implements Runnable {
    public final Object mFirst;
    public final Object mSecond;
    public final Object mSoleChild;
    public final int mType;

    /**
     * For type 0, owner must be an NERtcCore$1, first an NERtcVideoCallback and second a
     * VideoFrame. For any other type, owner must be an NERtcSinkWrapper and first and second must
     * be Strings.
     */
    public SinkStringVideoTask(Object owner, Object first, Object second, int type) {
        this.mType = type;
        this.mSoleChild = owner;
        this.mFirst = first;
        this.mSecond = second;
    }

    @Override
    public final void run() {
        switch (this.mType) {
            case 0:
                NERtcCore$1.deliverVideoFrame((NERtcCore$1) this.mSoleChild, (NERtcVideoCallback) this.mFirst, (VideoFrame) this.mSecond);
                return;
            default:
                NERtcSinkWrapper.handleTwoStrings((NERtcSinkWrapper) this.mSoleChild, (String) this.mFirst, (String) this.mSecond);
                return;
        }
    }
}
