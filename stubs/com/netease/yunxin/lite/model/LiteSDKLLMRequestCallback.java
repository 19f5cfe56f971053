// Stand-in for the LiteSDK engine's LLM request callback.
package com.netease.yunxin.lite.model;

public interface LiteSDKLLMRequestCallback {
    void onLLMRequestResult(String taskId, int resCode, String resMsg);
}
