/*
 * Carries a sink wrapper and two int arguments into a Runnable so that a sink callback can run
 * later on another thread. Kind 0 calls i0 and every other kind calls m0, with the same sink and
 * the same argument order in both cases.
 */
package com.netease.lava.nertc.impl;

public final class SinkDispatchRunnable implements Runnable {
    // Selects which NERtcSinkWrapper callback is run
    public final int kind;
    public final NERtcSinkWrapper sink;
    public final int firstArg;
    public final int secondArg;

    public SinkDispatchRunnable(NERtcSinkWrapper sinkWrapper, int firstArg, int secondArg, int kind) {
        this.kind = kind;
        this.sink = sinkWrapper;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NERtcSinkWrapper.i0(sink, firstArg, secondArg);
                break;
            default:
                NERtcSinkWrapper.m0(sink, firstArg, secondArg);
                break;
        }
    }
}
