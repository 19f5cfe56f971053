/*
 * Handles a click for a DialogHost, with the action fixed by kind. Every kind hides the dialog and
 * clears the owner's privacyView.
 */
package raltelor;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final DialogHost host;

    public DialogClickListener(DialogHost host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                host.hideDialog();
                host.context.owner.privacyView = null;
                return;
            // Any kind other than 0 also calls finishGuardianAuthorization with the owner, the
            // host's activity and the trimmed loginButtonText from loginProtocolAlert.
            default:
                host.hideDialog();
                AliyunOneTapLoginPlugin owner = host.context.owner;
                owner.privacyView = null;
                AliyunOneTapLoginPlugin.finishGuardianAuthorization(owner, host.context.activity, AliyunOneTapLoginPlugin.toTrimmedString(owner.loginProtocolAlert.get("loginButtonText")));
                return;
        }
    }
}
