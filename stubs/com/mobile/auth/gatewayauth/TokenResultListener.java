// Stand-in for the one-tap sign-in SDK's token callback: JSON text with a "code" key.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String response);

    void onTokenFailed(String response);
}
