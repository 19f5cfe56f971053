// Stand-in for the NERtc SDK's callback for the result of an LLM request.
package com.netease.lava.nertc.sdk.ai;

public interface NERtcLLMRequestCallback {
    void onLLMRequestResult(String taskId, int resCode, String resMsg);
}
