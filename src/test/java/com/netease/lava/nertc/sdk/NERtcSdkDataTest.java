/*
 * Checks the RTC SDK's plain data classes by reading each one back through its public fields or
 * its exact toString text. The expected strings pin the default values as well as the field order
 * and formatting of each toString.
 */
package com.netease.lava.nertc.sdk;

import static org.junit.Assert.assertEquals;

import com.netease.lava.nertc.sdk.ai.NERtcLLMRequestParams;
import com.netease.lava.nertc.sdk.cdn.NERtcPlayStreamingConfig;
import com.netease.lava.nertc.sdk.cdn.NERtcStreamingRoomInfo;
import com.netease.lava.nertc.sdk.video.NERtcVideoExternalBlendConfig;
import com.netease.lava.nertc.sdk.video.NERtcVideoFrameInfo;

import java.util.List;

import org.junit.Test;

/** The SDK's data classes carry the values they are given, and their defaults otherwise. */
public class NERtcSdkDataTest {
    @Test
    public void dataClassesCarryTheirValues() {
        NERtcPlayStreamingConfig config = new NERtcPlayStreamingConfig("rtmp://host/live", 500);
        // The two-argument constructor leaves reconnectTimeout at its default of 30000; only the
        // three-argument form below sets it, here to 9000.
        assertEquals(List.of("rtmp://host/live", 500, 30000), List.of(config.streamingUrl, config.playOutDelay, config.reconnectTimeout));
        // A no-argument config prints an empty URL and a delay of 2000, and reconnectTimeout is
        // not part of this toString at all.
        assertEquals("NERtcPlayStreamingConfig{streamingUrl='', playOutDelay=2000}", new NERtcPlayStreamingConfig().toString());
        assertEquals(9000, new NERtcPlayStreamingConfig("u", 1, 9000).reconnectTimeout);
        assertEquals("NERtcStreamingRoomInfo{uid=7, channelName='room', token='t'}", new NERtcStreamingRoomInfo(7, "room", "t").toString());

        NERtcLLMRequestParams params = new NERtcLLMRequestParams();
        params.taskId = "t1";
        params.text = "hi";
        // Fields left unset print as null, and interruptMode prints its default of 1.
        assertEquals("NERtcLLMRequestParams{taskId=t1, mediaContent=null, url=null, text=hi, interruptMode=1}", params.toString());

        NERtcLowLatencyOptions options = new NERtcLowLatencyOptions();
        assertEquals(List.of(false, 60), List.of(options.enableLowLatency, options.playTimeout));

        NERtcVideoFrameInfo info = new NERtcVideoFrameInfo();
        info.stride = new int[] {4};
        // The stride array prints by its contents, [4], while offset and data stay null and every
        // number stays at zero.
        assertEquals("NERtcVideoFrameInfo{mediaType=kNERtcVideoStreamTypeMain, uid=0, streamId=null, timestampMs=0, data=null, length=0,"
                + " PlaneCount='0', offset=null, stride=[4], width=0, height=0, rotation=0}", info.toString());

        NERtcVideoExternalBlendConfig blend = new NERtcVideoExternalBlendConfig();
        blend.w = 0.5f;
        blend.mirror = true;
        assertEquals("NERtcVideoExternalBlendConfig{x=0.0, y=0.0, w=0.5, h=0.0, mirror=true, overlay=false, scaleMode=0, bgColor=0}", blend.toString());
    }
}
