/*
 * Defers a call that carries four ints to one of three targets. Types 0 and 1 forward to two
 * NERtcSinkWrapper notifiers for an NERtcCallbackEx. Any other type forwards to onScrollChanged of
 * a WebViewPlatformView, so the stored Object must match the chosen type.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

import io.flutter.plugins.webviewflutter.WebViewProxyApi;

public final class SinkCallbackIntTask implements Runnable {
    public final Object mCallback;
    public final int mFirst;
    public final int mSecond;
    public final int mThird;
    public final int mType;
    /**
     * Passed first to every target, although the constructor takes it second, right after the
     * callback.
     */
    public final int mPrimary;

    public SinkCallbackIntTask(Object cb, int primary, int first, int second, int third, int type) {
        this.mPrimary = primary;
        this.mCallback = cb;
        this.mFirst = first;
        this.mSecond = second;
        this.mThird = third;
        this.mType = type;
    }

    @Override
    public final void run() {
        switch (mType) {
            case 0:
                NERtcSinkWrapper.notifyFourIntsFirst((NERtcCallbackEx) this.mCallback, this.mPrimary, this.mFirst, this.mSecond, this.mThird);
                return;
            case 1:
                NERtcSinkWrapper.notifyFourIntsSecond((NERtcCallbackEx) this.mCallback, this.mPrimary, this.mFirst, this.mSecond, this.mThird);
                return;
            // Any type other than 0 and 1, for example 2, reaches this branch, and the stored
            // object must then be a WebViewPlatformView or the cast throws.
            default:
                WebViewProxyApi.WebViewPlatformView.onScrollChanged((WebViewProxyApi.WebViewPlatformView) this.mCallback, this.mPrimary, this.mFirst, this.mSecond, this.mThird);
                return;
        }
    }
}
