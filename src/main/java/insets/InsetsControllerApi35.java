/*
 * Behaves exactly as InsetsControllerApi30, since it overrides nothing.
 */
package insets;

import android.view.Window;

public class InsetsControllerApi35 extends InsetsControllerApi30 {

    public InsetsControllerApi35(Window window) {
        super(window);
    }
}
