// Stand-in for the Flutter webview plug-in's WebView API: its platform view keeps the scroll position it is told of.
package io.flutter.plugins.webviewflutter;

public class WebViewProxyApi {
    public static class WebViewPlatformView {
        public int scrollX;
        public int scrollY;

        public static void onScrollChanged(WebViewPlatformView view, int left, int top, int oldLeft, int oldTop) {
            view.scrollX = left;
            view.scrollY = top;
        }
    }
}
