/*
 * Adds light navigation bars to the legacy visibility-flag controller; G and setFlag come from
 * InsetsControllerLegacy.
 */
package insets;

import android.view.View;
import android.view.Window;

/** Adds light navigation bars, which the visibility flags support from API 26. */
public class InsetsControllerApi26 extends InsetsControllerLegacy {

    public InsetsControllerApi26(Window window) {
        super(window);
    }

    @Override
    public void F(boolean light) {
        setFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
    }
}
