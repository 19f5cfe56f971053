// Stand-in for the engine's capture SurfaceTextureHelper: keeps the texture size and rotation it is given.
package com.netease.lava.webrtc;

public class SurfaceTextureHelper {
    public int width;
    public int height;
    public int rotation;

    public static void c(SurfaceTextureHelper helper, int width, int height, int rotation) {
        helper.width = width;
        helper.height = height;
        helper.rotation = rotation;
    }
}
