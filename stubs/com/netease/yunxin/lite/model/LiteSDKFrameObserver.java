// Stand-in for the LiteSDK engine's raw video frame observer.
package com.netease.yunxin.lite.model;

public interface LiteSDKFrameObserver {
    void onFrame(LiteSDKVideoFrameInfo frameInfo);
}
