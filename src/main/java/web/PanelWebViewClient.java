package web;

import android.webkit.WebViewClient;

/** Keeps the panel's links in its own WebView rather than handing them to a browser. */
public final class PanelWebViewClient extends WebViewClient {
}
