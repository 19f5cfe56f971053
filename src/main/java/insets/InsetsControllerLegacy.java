/*
 * Toggles light status bars through the decor view's system UI visibility bits, on the window it
 * was built with.
 */
package insets;

import android.os.Build;
import android.view.View;
import android.view.Window;

import com.google.android.gms.internal.play_billing.p1_2;

/** System bar appearance through the decor view's visibility flags, below API 26. */
public class InsetsControllerLegacy extends p1_2 {
    public final Window window;

    public InsetsControllerLegacy(Window window) {
        this.window = window;
    }

    // Light status bars (dark icons) exist from API 23.
    @Override
    public void G(boolean light) {
        if (Build.VERSION.SDK_INT >= 23) setFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
    }

    public void setFlag(int flag, boolean on) {
        View decor = window.getDecorView();
        int visibility = decor.getSystemUiVisibility();
        // Reads, changes one bit and writes back, so other flags already set on the decor view
        // survive, and repeating the same call changes nothing.
        decor.setSystemUiVisibility(on ? visibility | flag : visibility & ~flag);
    }
}
