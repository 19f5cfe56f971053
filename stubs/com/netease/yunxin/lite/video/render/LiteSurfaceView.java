// Stand-in for the LiteSDK's surface video view: release lets go of its renderer.
package com.netease.yunxin.lite.video.render;

public class LiteSurfaceView {
    public boolean released;

    public void release() {
        released = true;
    }
}
