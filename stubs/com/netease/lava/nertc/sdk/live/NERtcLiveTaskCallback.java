// Stand-in for the NERtc SDK's live-stream (CDN push) task callback: the result of adding, updating or removing a task.
package com.netease.lava.nertc.sdk.live;

public interface NERtcLiveTaskCallback {
    void onLiveTaskResult(String taskId, int code);
}
