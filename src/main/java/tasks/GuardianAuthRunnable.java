/*
 * Runnable that clicks the login button in the activity's window by searching the decor view for
 * the view whose text is loginButtonText.
 */
package tasks;

import android.app.Activity;
import android.view.View;

import raltelor.AliyunOneTapLoginPlugin;

/** Taps the SDK login button, found by its text, once consent has ticked the protocol box. */
public final class GuardianAuthRunnable implements Runnable {
    public final AliyunOneTapLoginPlugin plugin;
    public final Activity activity;
    public final String loginButtonText;

    public GuardianAuthRunnable(AliyunOneTapLoginPlugin plugin, Activity activity, String loginButtonText) {
        this.plugin = plugin;
        this.activity = activity;
        this.loginButtonText = loginButtonText;
    }

    @Override
    public void run() {
        // When the activity is finishing or destroyed, nothing is searched or clicked.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        View button = AliyunOneTapLoginPlugin.findViewByText(loginButtonText, activity.getWindow().getDecorView());
        // When no view has that text, nothing is clicked and no error is raised.
        if (button != null) {
            button.performClick();
        }
    }
}
