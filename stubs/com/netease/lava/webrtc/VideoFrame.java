// Stand-in for the engine's WebRTC video frame.
package com.netease.lava.webrtc;

public class VideoFrame {

    /** A frame buffer in I420 layout; release gives it back to its owner. */
    public interface I420Buffer {
        void release();
    }
}
