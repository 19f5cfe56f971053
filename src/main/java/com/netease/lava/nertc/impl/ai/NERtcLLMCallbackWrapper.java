/*
 * Adapts the lite SDK's LLM request callback to the public NERtc callback. Each result is logged
 * with its task id, code and message, then posted to the UI thread as an LLMResultTask. The static
 * notifyLLMRequestResult makes the private delivery step reachable from code outside this class.
 */
package com.netease.lava.nertc.impl.ai;

import com.netease.lava.nertc.sdk.ai.NERtcLLMRequestCallback;
import com.netease.lava.webrtc.Logging;
import com.netease.yunxin.lite.model.LiteSDKLLMRequestCallback;
import com.netease.yunxin.lite.util.ThreadUtils;

import ea.LLMResultTask;

public class NERtcLLMCallbackWrapper implements LiteSDKLLMRequestCallback {

    private static final String TAG = "NERtcLiveStreamHelper";
    private final NERtcLLMRequestCallback mCallback;

    public NERtcLLMCallbackWrapper(NERtcLLMRequestCallback callback) {
        this.mCallback = callback;
    }

    private void deliverLLMRequestResult(String taskId, int resCode, String resMsg) {
        // A null user callback is allowed; results are then only logged and dropped.
        if (mCallback != null) {
            mCallback.onLLMRequestResult(taskId, resCode, resMsg);
        }
    }

    public static void notifyLLMRequestResult(NERtcLLMCallbackWrapper callbackWrapper, String taskId, int resCode, String resMsg) {
        callbackWrapper.deliverLLMRequestResult(taskId, resCode, resMsg);
    }

    @Override
    public void onLLMRequestResult(String taskId, int resCode, String resMsg) {
        Logging.i(TAG, "onLLMRequestResult taskId: " + taskId + ",code: " + resCode + ", msg: " + resMsg);
        // Delivery to the user callback happens on the UI thread, not on the thread that reported
        // the result.
        ThreadUtils.runOnUiThread(new LLMResultTask(this, taskId, resCode, resMsg, 0));
    }

}
