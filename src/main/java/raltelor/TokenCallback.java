/*
 * Receives the SDK's token results and posts each to the plugin's main handler as a
 * TokenResultTask, tagged with this callback's session id, with mode 0 for success and 1 for
 * failure.
 */
package raltelor;

import com.mobile.auth.gatewayauth.TokenResultListener;

public final class TokenCallback implements TokenResultListener {
    public final AliyunOneTapLoginPlugin owner;
    public final long sessionId;

    public TokenCallback(AliyunOneTapLoginPlugin owner, long sessionId) {
        this.owner = owner;
        this.sessionId = sessionId;
    }

    @Override
    public void onTokenFailed(String response) {
        this.owner.mainHandler.post(new TokenResultTask(this, this.sessionId, response, 1));
    }

    @Override
    public void onTokenSuccess(String response) {
        this.owner.mainHandler.post(new TokenResultTask(this, this.sessionId, response, 0));
    }
}
