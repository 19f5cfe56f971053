// Stand-in for the engine's wrapper of an app live-task callback: hands a task result to it.
package com.netease.lava.nertc.impl.live;

import com.netease.lava.nertc.sdk.live.NERtcLiveTaskCallback;

public class NERtcLiveStreamCallbackWrapper {
    public final NERtcLiveTaskCallback callback;

    public NERtcLiveStreamCallbackWrapper(NERtcLiveTaskCallback callback) {
        this.callback = callback;
    }

    public static void a(NERtcLiveStreamCallbackWrapper wrapper, String taskId, int code) {
        if (wrapper.callback != null) wrapper.callback.onLiveTaskResult(taskId, code);
    }
}
