// Stand-in for the LiteSDK engine's raw video frame.
package com.netease.yunxin.lite.model;

import java.nio.ByteBuffer;

public class LiteSDKVideoFrameInfo {
    public ByteBuffer data;
    public long uid;
    public String streamId;
    public int height;
    public int width;
    public long length;
    public long[] offset;
    public int PlaneCount;
    public int[] stride;
    public long timestampMs;
    public int rotation;
    public int mediaType;
    public boolean isPlayStreaming;
}
