/*
 * Forwards clicks on the auth UI's controls to the plugin's main-thread handler as
 * ControlClickTasks tagged with this callback's session id.
 */
package raltelor;

import android.content.Context;

import com.mobile.auth.gatewayauth.AuthUIControlClickListener;

import io.flutter.embedding.android.ControlClickTask;

public final class ControlClickCallback implements AuthUIControlClickListener {
    public final AliyunOneTapLoginPlugin owner;
    public final long sessionId;

    public ControlClickCallback(AliyunOneTapLoginPlugin owner, long sessionId) {
        this.owner = owner;
        this.sessionId = sessionId;
    }

    @Override
    public void onClick(String code, Context context, String extra) {
        // Only the code and the extra string are passed on; the Context is dropped here.
        this.owner.mainHandler.post(new ControlClickTask(this, this.sessionId, code, extra));
    }
}
