// Stand-in for the NERtc SDK's app callback: the engine hands each event to it by name with its payload.
package com.netease.lava.nertc.sdk;

public interface NERtcCallback {
    void onEvent(String event, Object... args);
}
