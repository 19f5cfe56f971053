/*
 * Installs a window-insets listener on a view, replacing any earlier one.
 */
package insets;

import android.view.View;

public final class InsetsListeners {

    public static void setListener(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
