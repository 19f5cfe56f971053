/*
 * Carries one video frame and its metadata: stream type, user and stream ids, timestamp, pixel
 * data in a ByteBuffer with per-plane offsets and strides, and dimensions and rotation, all held
 * as public fields.
 */
package com.netease.lava.nertc.sdk.video;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class NERtcVideoFrameInfo {
    public NERtcVideoStreamType mediaType;
    public long uid;
    public String streamId;
    public long timestampMs;
    public ByteBuffer data;
    public long length;
    public int PlaneCount;
    public long[] offset;
    public int[] stride;
    public int width;
    public int height;
    public int rotation;
    public boolean isPlayStreaming;

    public NERtcVideoFrameInfo() {
        // mediaType defaults to the main stream; every other field starts at its Java default
        // (null, zero or false).
        this.mediaType = NERtcVideoStreamType.kNERtcVideoStreamTypeMain;
    }

    public String toString() {
        // toString leaves out isPlayStreaming and prints the buffer through ByteBuffer's own
        // toString, not its contents.
        return "NERtcVideoFrameInfo{mediaType=" + this.mediaType + ", uid=" + this.uid + ", streamId=" + this.streamId + ", timestampMs=" + this.timestampMs + ", data=" + this.data + ", length=" + this.length + ", PlaneCount='" + this.PlaneCount + '\'' + ", offset=" + Arrays.toString(this.offset) + ", stride=" + Arrays.toString(this.stride) + ", width=" + this.width + ", height=" + this.height + ", rotation=" + this.rotation + '}';
    }
}
