// Stand-in for the LiteSDK's texture video view: release lets go of its renderer.
package com.netease.yunxin.lite.video.render;

public class LiteTextureView {
    public boolean released;

    public void release() {
        released = true;
    }
}
