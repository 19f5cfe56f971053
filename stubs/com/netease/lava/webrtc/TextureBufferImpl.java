// Stand-in for the engine's WebRTC texture buffer: reference-counted; the last release runs its release callback.
package com.netease.lava.webrtc;

public class TextureBufferImpl {
    private int refCount = 1;
    private final Runnable releaseCallback;

    public TextureBufferImpl(Runnable releaseCallback) {
        this.releaseCallback = releaseCallback;
    }

    public synchronized void release() {
        // A release past zero just makes the count negative here; WebRTC's TextureBufferImpl
        // throws IllegalStateException instead.
        if (--refCount == 0 && releaseCallback != null) {
            releaseCallback.run();
        }
    }
}
