// Stand-in for the engine's EGL texture helper: a releases its texture.
package com.netease.lava.webrtc;

public class WrapEGLTextureHelper {
    public boolean released;

    public static void a(WrapEGLTextureHelper helper) {
        helper.released = true;
    }
}
