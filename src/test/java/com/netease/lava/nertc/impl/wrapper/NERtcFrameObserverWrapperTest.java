/*
 * Feeds engine frames through the wrapper and records which observer method received each
 * converted frame. The isPlayStreaming flag picks between onPlayStreamingVideoFrame and
 * onRemoteVideoFrame, mediaType picks the stream type, and a wrapper with no observer drops
 * frames.
 */
package com.netease.lava.nertc.impl.wrapper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.netease.lava.nertc.sdk.video.NERtcFrameObserver;
import com.netease.lava.nertc.sdk.video.NERtcVideoFrameInfo;
import com.netease.lava.nertc.sdk.video.NERtcVideoStreamType;
import com.netease.yunxin.lite.model.LiteSDKVideoFrameInfo;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Each engine frame reaches the observer method for its kind, with its stream type and values. */
public class NERtcFrameObserverWrapperTest {
    private final List<String> calls = new ArrayList<>();
    private final List<NERtcVideoFrameInfo> frames = new ArrayList<>();

    private final NERtcFrameObserver observer = new NERtcFrameObserver() {
        @Override
        public void onRemoteVideoFrame(NERtcVideoFrameInfo info) {
            calls.add("remote");
            frames.add(info);
        }

        @Override
        public void onPlayStreamingVideoFrame(NERtcVideoFrameInfo info) {
            calls.add("playStreaming");
            frames.add(info);
        }
    };

    /**
     * Builds a frame with a fixed uid, size, strides and an 8-byte buffer; only the media type and
     * the streaming flag vary.
     */
    private static LiteSDKVideoFrameInfo frame(int mediaType, boolean playStreaming) {
        LiteSDKVideoFrameInfo frame = new LiteSDKVideoFrameInfo();
        frame.mediaType = mediaType;
        frame.isPlayStreaming = playStreaming;
        frame.uid = 42;
        frame.width = 640;
        frame.height = 360;
        frame.stride = new int[] {640, 320, 320};
        frame.data = ByteBuffer.allocate(8);
        return frame;
    }

    @Test
    public void framesGoToTheObserverMethodForTheirKind() {
        NERtcFrameObserverWrapper wrapper = new NERtcFrameObserverWrapper(observer);
        // Media types 1 to 5 give Main, Main, Sub, Third and Fourth, so 1 and 2 both map to Main.
        for (int mediaType = 1; mediaType <= 5; mediaType++) wrapper.onFrame(frame(mediaType, false));
        LiteSDKVideoFrameInfo streamed = frame(3, true);
        // Media type 3 with streaming set goes to onPlayStreamingVideoFrame as Sub.
        wrapper.onFrame(streamed);
        // With a null observer the frame is dropped without an exception, and calls stays at six
        // entries.
        new NERtcFrameObserverWrapper(null).onFrame(frame(2, true));

        assertEquals(List.of("remote", "remote", "remote", "remote", "remote", "playStreaming"), calls);
        List<NERtcVideoStreamType> types = new ArrayList<>();
        for (NERtcVideoFrameInfo info : frames) types.add(info.mediaType);
        assertEquals(List.of(NERtcVideoStreamType.kNERtcVideoStreamTypeMain, NERtcVideoStreamType.kNERtcVideoStreamTypeMain,
                NERtcVideoStreamType.kNERtcVideoStreamTypeSub, NERtcVideoStreamType.kNERtcVideoStreamTypeThird,
                NERtcVideoStreamType.kNERtcVideoStreamTypeFourth, NERtcVideoStreamType.kNERtcVideoStreamTypeSub), types);
        NERtcVideoFrameInfo info = frames.get(5);
        // The int uid 42 arrives as the long 42L.
        assertEquals(List.of(42L, 640, 360), List.of(info.uid, info.width, info.height));
        assertArrayEquals(streamed.stride, info.stride);
        // The data buffer is passed on as the same object, while the strides need only be equal in
        // content.
        assertSame(streamed.data, info.data);
    }
}
