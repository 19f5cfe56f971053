// Stand-in for the NERtc engine's event sink: the engine posts each event to the main thread as a task, and each handler gives it, named after the handler, with its payload to the callback it names (the registered one for the sink).
package com.netease.lava.nertc.impl;

import android.os.Handler;
import android.os.Looper;

import com.netease.lava.nertc.sdk.NERtcAsrCaptionResult;
import com.netease.lava.nertc.sdk.NERtcCallback;
import com.netease.lava.nertc.sdk.NERtcCallbackEx;
import com.netease.lava.nertc.sdk.channel.NERtcChannelCallback;
import com.netease.yunxin.lite.model.LiteSDKAudioVolumeInfo;

import java.nio.ByteBuffer;

public final class NERtcSinkWrapper {
    public interface ReportNotifyTask {
        void reportEvent();
    }

    public final NERtcCallback callback;

    public NERtcSinkWrapper(NERtcCallback callback) {
        this.callback = callback;
    }

    /** Raises an engine event: its task runs on the main thread. */
    public void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public void report(ReportNotifyTask task) {
        post(task::reportEvent);
    }

    /**
     * In this stub, every handler hands its own name and its arguments to one generic onEvent
     * call, and a null callback drops the event. The SDK's public NERtcCallback instead has a
     * separate typed method for each event.
     */
    private static void deliver(NERtcCallback cb, String event, Object... args) {
        if (cb != null) cb.onEvent(event, args);
    }

    private static void deliver(NERtcChannelCallback cb, String event, Object... args) {
        if (cb != null) cb.onEvent(event, args);
    }

    static void F0(NERtcSinkWrapper w, int i, String s) {
        deliver(w.callback, "F0", i, s);
    }

    static void E(NERtcCallbackEx cb, NERtcAsrCaptionResult[] results, int count) {
        deliver(cb, "E", results, count);
    }

    static void B0(NERtcCallbackEx cb, int i, String s) {
        deliver(cb, "B0", i, s);
    }

    static void o0(NERtcSinkWrapper w, NERtcCallbackEx cb, int i) {
        deliver(cb, "o0", i);
    }

    static void H0(NERtcSinkWrapper w, String s, long l, int i) {
        deliver(w.callback, "H0", s, l, i);
    }

    static void u(NERtcCallbackEx cb, String s, int i, long l) {
        deliver(cb, "u", s, i, l);
    }

    static void v0(NERtcCallbackEx cb, int i, long l) {
        deliver(cb, "v0", i, l);
    }

    static void c(NERtcCallbackEx cb, int i, long l) {
        deliver(cb, "c", i, l);
    }

    static void i0(NERtcSinkWrapper w, int a, int b) {
        deliver(w.callback, "i0", a, b);
    }

    static void m0(NERtcSinkWrapper w, int a, int b) {
        deliver(w.callback, "m0", a, b);
    }

    static void notifyReportIntsFirst(NERtcCallbackEx cb, int a, int b) {
        deliver(cb, "notifyReportIntsFirst", a, b);
    }

    static void notifyReportIntsSecond(NERtcCallbackEx cb, int a, int b) {
        deliver(cb, "notifyReportIntsSecond", a, b);
    }

    static void notifyChannelReportInts(NERtcChannelCallback cb, int a, int b) {
        deliver(cb, "notifyChannelReportInts", a, b);
    }

    static void notifyChannelReportLongs(NERtcChannelCallback cb, int result, long a, long b, long c) {
        deliver(cb, "notifyChannelReportLongs", result, a, b, c);
    }

    static void notifyReportLongs(NERtcCallback cb, int result, long a, long b, long c) {
        deliver(cb, "notifyReportLongs", result, a, b, c);
    }

    static void handleTwoFlags(NERtcSinkWrapper w, boolean a, boolean b) {
        deliver(w.callback, "handleTwoFlags", a, b);
    }

    static void handleBuffer(NERtcSinkWrapper w, long uid, ByteBuffer buffer, long size) {
        deliver(w.callback, "handleBuffer", uid, buffer, size);
    }

    static void notifyStringAndLongs(NERtcCallbackEx cb, String s, long a, long b) {
        deliver(cb, "notifyStringAndLongs", s, a, b);
    }

    static void notifyFourIntsFirst(NERtcCallbackEx cb, int a, int b, int c, int d) {
        deliver(cb, "notifyFourIntsFirst", a, b, c, d);
    }

    static void notifyFourIntsSecond(NERtcCallbackEx cb, int a, int b, int c, int d) {
        deliver(cb, "notifyFourIntsSecond", a, b, c, d);
    }

    static void handleCallbackWithInts(NERtcSinkWrapper w, NERtcCallbackEx cb, int a, int b) {
        deliver(cb, "handleCallbackWithInts", a, b);
    }

    static void handleIntsAndString(NERtcSinkWrapper w, int a, int b, String s) {
        deliver(w.callback, "handleIntsAndString", a, b, s);
    }

    static void notifyEventFirst(NERtcCallbackEx cb) {
        deliver(cb, "notifyEventFirst");
    }

    static void notifyEventSecond(NERtcCallbackEx cb) {
        deliver(cb, "notifyEventSecond");
    }

    static void notifyEventThird(NERtcCallbackEx cb) {
        deliver(cb, "notifyEventThird");
    }

    static void notifyEventFourth(NERtcCallbackEx cb) {
        deliver(cb, "notifyEventFourth");
    }

    static void notifyEventFifth(NERtcCallbackEx cb) {
        deliver(cb, "notifyEventFifth");
    }

    static void notifyEventSixth(NERtcCallbackEx cb) {
        deliver(cb, "notifyEventSixth");
    }

    static void notifyEventSeventh(NERtcCallbackEx cb) {
        deliver(cb, "notifyEventSeventh");
    }

    static void notifyEventEighth(NERtcCallbackEx cb) {
        deliver(cb, "notifyEventEighth");
    }

    static void notifyEventNinth(NERtcCallbackEx cb) {
        deliver(cb, "notifyEventNinth");
    }

    static void notifyEventTenth(NERtcCallbackEx cb) {
        deliver(cb, "notifyEventTenth");
    }

    static void notifyEventEleventh(NERtcCallbackEx cb) {
        deliver(cb, "notifyEventEleventh");
    }

    static void notifyEventTwelfth(NERtcCallbackEx cb) {
        deliver(cb, "notifyEventTwelfth");
    }

    static void notifyEventThirteenth(NERtcCallbackEx cb) {
        deliver(cb, "notifyEventThirteenth");
    }

    static void notifyEventFourteenth(NERtcCallbackEx cb) {
        deliver(cb, "notifyEventFourteenth");
    }

    static void notifyEventFifteenth(NERtcCallbackEx cb) {
        deliver(cb, "notifyEventFifteenth");
    }

    static void notifyEventSixteenth(NERtcCallbackEx cb) {
        deliver(cb, "notifyEventSixteenth");
    }

    static void handleIntAndFlagFirst(int i, NERtcSinkWrapper w, boolean flag) {
        deliver(w.callback, "handleIntAndFlagFirst", i, flag);
    }

    static void handleIntAndFlagSecond(int i, NERtcSinkWrapper w, boolean flag) {
        deliver(w.callback, "handleIntAndFlagSecond", i, flag);
    }

    static void notifyFlagAndInt(NERtcCallbackEx cb, boolean flag, int i) {
        deliver(cb, "notifyFlagAndInt", flag, i);
    }

    static void notifyIntFirst(NERtcCallbackEx cb, int i) {
        deliver(cb, "notifyIntFirst", i);
    }

    static void notifyIntSecond(NERtcCallbackEx cb, int i) {
        deliver(cb, "notifyIntSecond", i);
    }

    static void notifyIntThird(NERtcCallbackEx cb, int i) {
        deliver(cb, "notifyIntThird", i);
    }

    static void notifyIntFourth(NERtcCallbackEx cb, int i) {
        deliver(cb, "notifyIntFourth", i);
    }

    static void notifyIntFifth(NERtcCallbackEx cb, int i) {
        deliver(cb, "notifyIntFifth", i);
    }

    static void notifyIntSixth(NERtcCallbackEx cb, int i) {
        deliver(cb, "notifyIntSixth", i);
    }

    static void notifyIntSeventh(NERtcCallbackEx cb, int i) {
        deliver(cb, "notifyIntSeventh", i);
    }

    static void handleIntAndLongFirst(NERtcSinkWrapper w, int i, long l) {
        deliver(w.callback, "handleIntAndLongFirst", i, l);
    }

    static void handleIntAndLongSecond(NERtcSinkWrapper w, int i, long l) {
        deliver(w.callback, "handleIntAndLongSecond", i, l);
    }

    static void handleIntAndLongThird(NERtcSinkWrapper w, int i, long l) {
        deliver(w.callback, "handleIntAndLongThird", i, l);
    }

    static void handleIntAndLongFourth(NERtcSinkWrapper w, int i, long l) {
        deliver(w.callback, "handleIntAndLongFourth", i, l);
    }

    static void notifyTwoIntsFirst(NERtcCallbackEx cb, int a, int b) {
        deliver(cb, "notifyTwoIntsFirst", a, b);
    }

    static void notifyTwoIntsSecond(NERtcCallbackEx cb, int a, int b) {
        deliver(cb, "notifyTwoIntsSecond", a, b);
    }

    static void handleIntFirst(NERtcSinkWrapper w, int i) {
        deliver(w.callback, "handleIntFirst", i);
    }

    static void handleIntSecond(NERtcSinkWrapper w, int i) {
        deliver(w.callback, "handleIntSecond", i);
    }

    static void handleIntThird(NERtcSinkWrapper w, int i) {
        deliver(w.callback, "handleIntThird", i);
    }

    static void handleIntFourth(NERtcSinkWrapper w, int i) {
        deliver(w.callback, "handleIntFourth", i);
    }

    static void handleIntFifth(NERtcSinkWrapper w, int i) {
        deliver(w.callback, "handleIntFifth", i);
    }

    static void handleIntLongFlagFirst(int i, long l, NERtcSinkWrapper w, boolean flag) {
        deliver(w.callback, "handleIntLongFlagFirst", i, l, flag);
    }

    static void handleIntLongFlagSecond(int i, long l, NERtcSinkWrapper w, boolean flag) {
        deliver(w.callback, "handleIntLongFlagSecond", i, l, flag);
    }

    static void handleIntLongFlagThird(int i, long l, NERtcSinkWrapper w, boolean flag) {
        deliver(w.callback, "handleIntLongFlagThird", i, l, flag);
    }

    static void handleIntLongFlagFourth(int i, long l, NERtcSinkWrapper w, boolean flag) {
        deliver(w.callback, "handleIntLongFlagFourth", i, l, flag);
    }

    static void handleTwoLongsFirst(NERtcSinkWrapper w, long a, long b) {
        deliver(w.callback, "handleTwoLongsFirst", a, b);
    }

    static void handleTwoLongsSecond(NERtcSinkWrapper w, long a, long b) {
        deliver(w.callback, "handleTwoLongsSecond", a, b);
    }

    static void handleLongAndStringFirst(NERtcSinkWrapper w, long l, String s) {
        deliver(w.callback, "handleLongAndStringFirst", l, s);
    }

    static void handleLongAndStringSecond(NERtcSinkWrapper w, long l, String s) {
        deliver(w.callback, "handleLongAndStringSecond", l, s);
    }

    static void handleLongFirst(NERtcSinkWrapper w, long l) {
        deliver(w.callback, "handleLongFirst", l);
    }

    static void handleLongSecond(NERtcSinkWrapper w, long l) {
        deliver(w.callback, "handleLongSecond", l);
    }

    static void handleLongThird(NERtcSinkWrapper w, long l) {
        deliver(w.callback, "handleLongThird", l);
    }

    static void handleLongFourth(NERtcSinkWrapper w, long l) {
        deliver(w.callback, "handleLongFourth", l);
    }

    static void handleLongFifth(NERtcSinkWrapper w, long l) {
        deliver(w.callback, "handleLongFifth", l);
    }

    static void notifyLong(NERtcCallbackEx cb, long l) {
        deliver(cb, "notifyLong", l);
    }

    static void handleStringIntStringFirst(NERtcSinkWrapper w, String a, int i, String b) {
        deliver(w.callback, "handleStringIntStringFirst", a, i, b);
    }

    static void handleStringIntStringSecond(NERtcSinkWrapper w, String a, int i, String b) {
        deliver(w.callback, "handleStringIntStringSecond", a, i, b);
    }

    static void notifyTwoStringsFirst(NERtcCallbackEx cb, String a, String b) {
        deliver(cb, "notifyTwoStringsFirst", a, b);
    }

    static void notifyTwoStringsSecond(NERtcCallbackEx cb, String a, String b) {
        deliver(cb, "notifyTwoStringsSecond", a, b);
    }

    static void notifyIntsAndStringFirst(NERtcCallbackEx cb, int a, int b, String s) {
        deliver(cb, "notifyIntsAndStringFirst", a, b, s);
    }

    static void notifyIntsAndStringSecond(NERtcCallbackEx cb, int a, int b, String s) {
        deliver(cb, "notifyIntsAndStringSecond", a, b, s);
    }

    static void handleTwoStrings(NERtcSinkWrapper w, String a, String b) {
        deliver(w.callback, "handleTwoStrings", a, b);
    }

    static void notifyStringAndLong(NERtcCallbackEx cb, String s, long l) {
        deliver(cb, "notifyStringAndLong", s, l);
    }

    static void handleAudioVolumes(NERtcSinkWrapper w, LiteSDKAudioVolumeInfo[] volumes, long total) {
        deliver(w.callback, "handleAudioVolumes", volumes, total);
    }

    static void handleThreeInts(NERtcSinkWrapper w, int a, int b, int c) {
        deliver(w.callback, "handleThreeInts", a, b, c);
    }
}
