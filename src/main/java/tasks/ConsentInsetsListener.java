/*
 * Window-insets listener that repads ConsentDialog's options block whenever the window's insets
 * change.
 */
package tasks;

import android.view.View;
import android.view.WindowInsets;

import raltelor.ConsentDialog;

/** Kind 28: keeps the consent sheet's options block above the navigation bar. */
public final class ConsentInsetsListener implements View.OnApplyWindowInsetsListener {
    public final int kind;
    public final Object payload;

    public ConsentInsetsListener(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // The payload has to be a ConsentDialog; any other type throws ClassCastException here.
        ConsentDialog dialog = (ConsentDialog) payload;
        // The sheet is drawn edge to edge, so the bottom bar inset is added to the 16dp base padding.
        dialog.optionsLayout.setPadding(dialog.dp(20), dialog.dp(12), dialog.dp(20),
                dialog.dp(16) + insets.getSystemWindowInsetBottom());
        // The insets are returned unchanged, so they are not consumed. With a 48 px bar the bottom
        // padding becomes dp(16) + 48.
        return insets;
    }
}
