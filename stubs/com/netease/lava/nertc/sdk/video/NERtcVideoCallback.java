// Stand-in for the NERtc SDK's captured-video callback.
package com.netease.lava.nertc.sdk.video;

import com.netease.lava.webrtc.VideoFrame;

public interface NERtcVideoCallback {
    void onVideoFrame(VideoFrame frame);
}
