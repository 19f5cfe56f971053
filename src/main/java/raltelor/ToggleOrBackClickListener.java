/*
 * Serves two click roles chosen by mode. In mode 0, view is a TextView and payload an arrow
 * ImageView, and the click toggles the text's visibility while rotating the arrow. In any other
 * mode, view is a WebView and payload a Runnable, and the click steps back through history or runs
 * the Runnable.
 */
package raltelor;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

public final class ToggleOrBackClickListener implements View.OnClickListener {
    public final int mode;
    public final View view;
    public final Object payload;

    public ToggleOrBackClickListener(View view, Object payload, int mode) {
        this.mode = mode;
        this.view = view;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                TextView button = (TextView) this.view;
                ImageView arrow = (ImageView) this.payload;
                // The arrow rotates to 180 when the text is shown.
                boolean visible = button.getVisibility() != View.VISIBLE;
                // A VISIBLE view becomes GONE, and an INVISIBLE or GONE view becomes VISIBLE.
                button.setVisibility(visible ? View.VISIBLE : View.GONE);
                // The arrow rotation is animated over 180 ms.
                arrow.animate().rotation(visible ? 180f : 0f).setDuration(180).start();
                break;
            default:
                WebView webView = (WebView) this.view;
                Runnable back = (Runnable) this.payload;
                // The Runnable runs only when the WebView has no page to go back to.
                if (webView.canGoBack()) {
                    webView.goBack();
                    break;
                }
                back.run();
                break;
        }
    }
}
