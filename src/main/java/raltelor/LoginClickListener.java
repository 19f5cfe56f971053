/*
 * Handles the two consent-dialog buttons. Mode 0 closes the dialog and clears the plugin's
 * protocolView. Any other mode acts only when both boxes are ticked: it closes the dialog the same
 * way and passes the trimmed loginButtonText from guardianAuthorization to
 * finishGuardianAuthorization.
 */
package raltelor;

import android.view.View;

public final class LoginClickListener implements View.OnClickListener {
    public final int mode;
    public final ConsentDialog protocolView;

    public LoginClickListener(ConsentDialog protocolView, int mode) {
        this.mode = mode;
        this.protocolView = protocolView;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                protocolView.dismissDialog();
                protocolView.host.owner.protocolView = null;
                break;
            default:
                // If either box is still unticked, the click does nothing and the dialog stays
                // open.
                if (protocolView.generalChecked && protocolView.childChecked) {
                    protocolView.dismissDialog();
                    DialogContext session = protocolView.host;
                    AliyunOneTapLoginPlugin owner = session.owner;
                    owner.protocolView = null;
                    AliyunOneTapLoginPlugin.finishGuardianAuthorization(owner, session.activity,
                            AliyunOneTapLoginPlugin.toTrimmedString(owner.guardianAuthorization.get("loginButtonText")));
                    break;
                }
                break;
        }
    }
}
