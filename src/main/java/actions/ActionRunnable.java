/*
 * Runs one action on a stored target, chosen by kind. Kind 6 casts the target to Dialog and
 * dismisses it, so the target must be a Dialog or the cast throws. Every other kind falls through
 * the switch and does nothing.
 */
package actions;

import android.app.Dialog;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                ((Dialog) target).dismiss();
                break;
        }
    }
}
