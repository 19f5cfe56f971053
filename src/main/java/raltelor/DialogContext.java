/*
 * Pairs the plugin with the Activity a dialog was built on, so that DialogShowTask's dialogs can
 * reach both.
 */
package raltelor;

import android.app.Activity;

public final class DialogContext {
    public final Activity activity;
    public final AliyunOneTapLoginPlugin owner;

    public DialogContext(AliyunOneTapLoginPlugin owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }
}
