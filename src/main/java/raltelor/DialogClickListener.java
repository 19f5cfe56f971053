package raltelor;

import android.view.View;

/**
 * Button handler for the dialog host. Each kind hides the dialog and clears privacyView.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final DialogHost host;

    public DialogClickListener(DialogHost host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 only closes. Any other kind also finishes guardian authorization, using the
        // trimmed login button text.
        switch (this.kind) {
            case 0:
                DialogHost dialogHost = this.host;
                dialogHost.hideDialog();
                dialogHost.context.owner.privacyView = null;
                return;
            default:
                DialogHost dialogHost2 = this.host;
                dialogHost2.hideDialog();
                DialogContext dialogContext = dialogHost2.context;
                AliyunOneTapLoginPlugin aliyunOneTapLoginPlugin = dialogContext.owner;
                aliyunOneTapLoginPlugin.privacyView = null;
                AliyunOneTapLoginPlugin.finishGuardianAuthorization(aliyunOneTapLoginPlugin, dialogContext.activity, AliyunOneTapLoginPlugin.toTrimmedString(aliyunOneTapLoginPlugin.loginProtocolAlert.get("loginButtonText")));
                return;
        }
    }
}
