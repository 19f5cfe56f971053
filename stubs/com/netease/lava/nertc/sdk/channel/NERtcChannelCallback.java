// Stand-in for the NERtc SDK's per-channel callback: events of one channel, by name with their payload.
package com.netease.lava.nertc.sdk.channel;

public interface NERtcChannelCallback {
    void onEvent(String event, Object... args);
}
