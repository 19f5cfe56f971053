/*
 * Sets whether window content stays inside the system bars, using the API 30 call where present
 * and the older visibility flags below it.
 */
package windowutil;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class WindowHelper {

    // Whether the decor view fits its content inside the system bars.
    public static void setFitsSystemWindows(Window window, boolean fits) {
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(fits);
            return;
        }
        View decor = window.getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        int visibility = decor.getSystemUiVisibility();
        // Only the two layout flags change and other bits are kept: fits=false ORs them in,
        // fits=true masks them out.
        decor.setSystemUiVisibility(fits ? visibility & ~flags : visibility | flags);
    }
}
