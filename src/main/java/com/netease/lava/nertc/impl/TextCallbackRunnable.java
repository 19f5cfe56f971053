/*
 * Defers one of two sink callbacks that take a string, a long and an int, and the constructor used
 * fixes which one. The wrapper constructor sets kind 0, and run then passes target, text,
 * timestamp and index to H0. The callback constructor sets kind 1, and run then passes target,
 * text, index and timestamp to u.
 */
package com.netease.lava.nertc.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;

public final class TextCallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final String text;
    public final long timestamp;
    public final int index;

    public TextCallbackRunnable(NERtcSinkWrapper target, String text, long timestamp, int index) {
        this.kind = 0;
        this.target = target;
        this.text = text;
        this.timestamp = timestamp;
        this.index = index;
    }

    public TextCallbackRunnable(NERtcCallbackEx callback, String content, int result, long timestamp) {
        this.kind = 1;
        this.target = callback;
        this.text = content;
        // The int argument named result is stored in index and handed back as the int parameter of
        // u.
        this.index = result;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NERtcSinkWrapper.H0(
                        (NERtcSinkWrapper) this.target,
                        this.text,
                        this.timestamp,
                        this.index);
                break;
            default:
                NERtcSinkWrapper.u(
                        (NERtcCallbackEx) this.target,
                        this.text,
                        this.index,
                        this.timestamp);
                break;
        }
    }
}
