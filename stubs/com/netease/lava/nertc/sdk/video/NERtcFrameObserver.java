// Stand-in for the NERtc SDK's raw video frame observer.
package com.netease.lava.nertc.sdk.video;

public interface NERtcFrameObserver {
    void onRemoteVideoFrame(NERtcVideoFrameInfo info);

    void onPlayStreamingVideoFrame(NERtcVideoFrameInfo info);
}
