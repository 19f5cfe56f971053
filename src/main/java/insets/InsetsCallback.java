/*
 * Listens for window insets and turns the system bar insets into view padding.
 */
package insets;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

/** Kind 27: pads the view by the system bar insets, so its content stays clear of the bars. */
public final class InsetsCallback implements View.OnApplyWindowInsetsListener {
    public final int kind;

    public InsetsCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
        // Replaces any padding the view had, on all four sides.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // Passes the insets on unconsumed, so the view's children still receive them.
        return insets;
    }
}
