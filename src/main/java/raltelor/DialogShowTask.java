/*
 * Runnable that opens one of two plugin dialogs on the current Activity. Mode 0 builds a
 * ConsentDialog from owner.guardianAuthorization into owner.protocolView. Any other mode builds a
 * DialogHost from owner.loginProtocolAlert into owner.privacyView. Each branch does nothing when
 * there is no live Activity, or when its previous dialog is still showing, so repeated runs don't
 * stack dialogs.
 */
package raltelor;

import android.app.Activity;
import android.app.Dialog;

public final class DialogShowTask implements Runnable {
    /** 0: ConsentDialog, 其他: DialogHost */
    public final int mode;
    public final AliyunOneTapLoginPlugin owner;

    public DialogShowTask(AliyunOneTapLoginPlugin owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0: {
                AliyunOneTapLoginPlugin owner = this.owner;
                // Prefers the resumed activity and falls back to the stored one, then skips any
                // activity that is finishing or destroyed.
                Activity current = owner.resumedActivity != null ? owner.resumedActivity : owner.activity;
                if (current != null && !current.isFinishing() && !current.isDestroyed()) {
                    // A new dialog replaces an old one whose inner dialog is null or already
                    // dismissed.
                    if (owner.protocolView == null || owner.protocolView.dialog == null || !owner.protocolView.dialog.isShowing()) {
                        owner.protocolView = new ConsentDialog(current, owner.guardianAuthorization, owner.flutterAssets, new DialogContext(owner, current));
                        owner.protocolView.show();
                    }
                }
                return;
            }
            default: {
                AliyunOneTapLoginPlugin owner = this.owner;
                Activity current = owner.resumedActivity != null ? owner.resumedActivity : owner.activity;
                if (current == null || current.isFinishing() || current.isDestroyed()) {
                    return;
                }
                if (owner.privacyView == null || owner.privacyView.dialog == null || !owner.privacyView.dialog.isShowing()) {
                    owner.privacyView = new DialogHost(current, owner.loginProtocolAlert, owner.flutterAssets, new DialogContext(owner, current));
                    owner.privacyView.show();
                }
                return;
            }
        }
    }
}
