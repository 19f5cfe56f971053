/*
 * Turns light status bars and light navigation bars on or off through the window's insets
 * controller.
 */
package insets;

import android.view.Window;
import android.view.WindowInsetsController;

import com.google.android.gms.internal.play_billing.p1_2;

/** System bar appearance through the window's WindowInsetsController, from API 30. */
public class InsetsControllerApi30 extends p1_2 {
    public final Window window;

    public InsetsControllerApi30(Window window) {
        this.window = window;
    }

    @Override
    public void G(boolean light) {
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, light);
    }

    @Override
    public void F(boolean light) {
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, light);
    }

    private void setAppearance(int appearance, boolean on) {
        // The mask limits the change to this one bit: on writes the bit, off writes 0 under the
        // same mask and so clears it, and every other appearance bit stays as it was.
        window.getInsetsController().setSystemBarsAppearance(on ? appearance : 0, appearance);
    }
}
