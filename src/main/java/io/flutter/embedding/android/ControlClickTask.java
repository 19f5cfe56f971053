/*
 * Turns one click event into JSON text for AliyunOneTapLoginPlugin.handleTokenResult, but only
 * while the session it was made for is still current.
 */
package io.flutter.embedding.android;

import org.json.JSONException;
import org.json.JSONObject;

import raltelor.AliyunOneTapLoginPlugin;
import raltelor.ControlClickCallback;

/**
 * Delivers one login-page click on the main thread: the click code joins the keys of its extra
 * JSON (such as isChecked) and goes through the same handling as a failed token callback.
 */
public final class ControlClickTask implements Runnable {
    public final ControlClickCallback parent;
    public final long sessionId;
    public final String code;
    public final String extra;

    public ControlClickTask(ControlClickCallback parent, long sessionId, String code, String extra) {
        this.parent = parent;
        this.sessionId = sessionId;
        this.code = code;
        this.extra = extra;
    }

    @Override
    public void run() {
        // Drops the click when owner.requestId has since moved on to a newer request.
        if (sessionId != parent.owner.requestId) {
            return;
        }
        JSONObject json;
        try {
            // A null extra becomes an empty object, so the result then holds only the code.
            json = new JSONObject(extra == null ? "{}" : extra);
        } catch (JSONException e) {
            // Extra text that is not a JSON object is left out; the code alone still counts.
            json = new JSONObject();
        }
        try {
            // Written last, so it replaces any code key that extra already had.
            json.put("code", code);
        } catch (JSONException ignored) {
        }
        // Extra {"isChecked":true} with code X, for example, is passed on as
        // {"isChecked":true,"code":"X"}, together with false.
        AliyunOneTapLoginPlugin.handleTokenResult(parent.owner, json.toString(), false);
    }
}
