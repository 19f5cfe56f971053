// Stand-in for the NERtc SDK's extended app callback, the one an app registers with the engine.
package com.netease.lava.nertc.sdk;

public interface NERtcCallbackEx extends NERtcCallback {
}
