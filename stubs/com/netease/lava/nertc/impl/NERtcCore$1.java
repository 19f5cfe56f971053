// Stand-in for the engine core's capture sink: hands each captured frame to the app's video callback.
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.video.NERtcVideoCallback;
import com.netease.lava.webrtc.VideoFrame;

public class NERtcCore$1 {
    public static void deliverVideoFrame(NERtcCore$1 sink, NERtcVideoCallback callback, VideoFrame frame) {
        if (callback != null) callback.onVideoFrame(frame);
    }
}
