// Stand-in for the one-tap sign-in SDK's pre-warm callback: the operator, and on failure the reason as JSON.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String reason);
}
