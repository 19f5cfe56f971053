/*
 * Routes the SDK's pre-login outcome back to one pending Flutter call. Each outcome becomes a map
 * through AliyunOneTapLoginPlugin.buildTokenMap, is logged, and is replied through
 * owner.replyOnMainThread using the Result stored at construction.
 */
package raltelor;

import android.util.Log;

import com.mobile.auth.gatewayauth.PreLoginResultListener;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

public final class PreLoginCallback implements PreLoginResultListener {
    public final AliyunOneTapLoginPlugin owner;
    public final MethodChannel.Result result;

    public PreLoginCallback(AliyunOneTapLoginPlugin owner, MethodChannel.Result result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onTokenFailed(String vendor, String reason) {
        // The vendor string goes where the success path passes the response, with the flag false;
        // a non-null reason is added under the detail key.
        HashMap<String, Object> data = AliyunOneTapLoginPlugin.buildTokenMap(vendor, false);
        if (reason != null) {
            data.put("detail", reason);
        }
        Log.w("AliyunOneTapLogin", "accelerateLoginPage failed: " + AliyunOneTapLoginPlugin.describeResult(data));
        this.owner.replyOnMainThread(this.result, data);
    }

    @Override
    public void onTokenSuccess(String response) {
        HashMap<String, Object> data = AliyunOneTapLoginPlugin.buildTokenMap(response, true);
        Log.d("AliyunOneTapLogin", "accelerateLoginPage success: " + AliyunOneTapLoginPlugin.describeResult(data));
        this.owner.replyOnMainThread(this.result, data);
    }
}
