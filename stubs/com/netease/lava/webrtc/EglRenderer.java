// Stand-in for the engine's WebRTC EglRenderer: g releases its EGL resources.
package com.netease.lava.webrtc;

public class EglRenderer {
    public boolean released;

    public static void g(EglRenderer renderer) {
        renderer.released = true;
    }
}
