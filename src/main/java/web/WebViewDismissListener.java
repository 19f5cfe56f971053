/*
 * Destroys a WebView when the dialog that holds it is dismissed; the view can't be used
 * afterwards.
 */
package web;

import android.content.DialogInterface;
import android.webkit.WebView;

public final class WebViewDismissListener implements DialogInterface.OnDismissListener {
    public final WebView webView;

    public WebViewDismissListener(WebView webView) {
        this.webView = webView;
    }

    // The page goes with its dialog.
    @Override
    public void onDismiss(DialogInterface dialog) {
        webView.destroy();
    }
}
