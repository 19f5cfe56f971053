/*
 * Describes how to pull and play a stream from a URL: the playout delay, the reconnect timeout,
 * and flags that mute audio, mute video or pause the pull. The two timings default to 2000 and
 * 30000.
 */
package com.netease.lava.nertc.sdk.cdn;

public class NERtcPlayStreamingConfig {
    public String streamingUrl = "";
    public int playOutDelay = 2000;
    public int reconnectTimeout = 30000;
    public boolean muteAudio = false;
    public boolean muteVideo = false;
    public boolean pausePullStream = false;

    public NERtcPlayStreamingConfig() {
    }

    public NERtcPlayStreamingConfig(String streamingUrl, int playOutDelay) {
        this.streamingUrl = streamingUrl;
        this.playOutDelay = playOutDelay;
        // Sets reconnectTimeout to the same 30000 that the field initializer gives.
        this.reconnectTimeout = 30000;
    }

    public NERtcPlayStreamingConfig(String streamingUrl, int playOutDelay, int reconnectTimeout) {
        this.streamingUrl = streamingUrl;
        this.playOutDelay = playOutDelay;
        this.reconnectTimeout = reconnectTimeout;
    }

    @Override
    public String toString() {
        // Only the URL and the playout delay are printed; the timeout and the mute and pause flags
        // are left out.
        return "NERtcPlayStreamingConfig{" +
                "streamingUrl='" + streamingUrl + '\'' +
                ", playOutDelay=" + playOutDelay +
                '}';
    }
}
