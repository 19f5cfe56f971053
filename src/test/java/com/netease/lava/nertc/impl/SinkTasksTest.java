/*
 * Checks the dispatch tasks that carry an engine event to a handler: each task holds a target, a
 * payload and usually a selector, and run, or reportEvent for report tasks, calls the handler that
 * the selector picks. The main test builds a table of tasks, each paired with the one event it
 * must produce, runs them one by one against a recording callback, and compares. The other tests
 * point the same task classes at other targets and check the effect there. Several classes have
 * constructors that differ only in argument order, and that order, not just the selector, decides
 * the handler.
 */
package com.netease.lava.nertc.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.os.PowerManager;

import app.assetpacks.TaggedHolder;

import callbacks.EngineListener;

import com.netease.lava.nertc.impl.live.NERtcLiveStreamCallbackWrapper;
import com.netease.lava.nertc.impl.wrapper.NERtcSnapshotCallbackWrapper;
import com.netease.lava.nertc.sdk.NERtcAsrCaptionResult;
import com.netease.lava.nertc.sdk.NERtcCallbackEx;
import com.netease.lava.nertc.sdk.channel.NERtcChannelCallback;
import com.netease.lava.webrtc.SurfaceTextureHelper;
import com.netease.lava.webrtc.VideoFrame;
import com.netease.yunxin.lite.audio.LavaAudioDeviceManager;
import com.netease.yunxin.lite.model.LiteSDKAudioVolumeInfo;
import com.netease.yunxin.lite.video.device.screencapture.ScreenCapturerAndroid;

import io.flutter.plugins.webviewflutter.WebViewProxyApi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import noop.NoOpSource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import playback.PlaybackEngine;
import playback.PlaybackEngineRef;
import refs.HolderRef;

/** Each task, run, reaches the handler its selector picks, with its payload. */
@RunWith(RobolectricTestRunner.class)
public class SinkTasksTest {
    /**
     * One entry per handler call, holding the event name followed by its arguments; cleared before
     * each table row.
     */
    private final List<List<Object>> events = new ArrayList<>();

    /** The callback the app registers: records each event with its payload. */
    private final class Recorder implements NERtcCallbackEx, NERtcChannelCallback {
        @Override
        public void onEvent(String event, Object... args) {
            List<Object> e = new ArrayList<>();
            e.add(event);
            e.addAll(Arrays.asList(args));
            events.add(e);
        }
    }

    private final Recorder cb = new Recorder();
    /**
     * Tasks aimed at w still land in events because w was built around cb; their events start with
     * handle, while calls made straight on cb start with notify.
     */
    private final NERtcSinkWrapper w = new NERtcSinkWrapper(cb);

    private static Object[] row(Object task, Object... event) {
        // The expected event is kept as one list, so each row expects exactly one call.
        return new Object[] {task, Arrays.asList(event)};
    }

    @Test
    public void everySelectorReachesItsHandler() {
        NERtcAsrCaptionResult[] captions = {new NERtcAsrCaptionResult()};
        LiteSDKAudioVolumeInfo[] volumes = {new LiteSDKAudioVolumeInfo()};
        ByteBuffer buffer = ByteBuffer.wrap(new byte[] {1, 2});
        List<Object[]> rows = new ArrayList<>();
        // Selector k maps to the suffix ordinals[k]; for example, SinkIntTask with selector 4
        // gives handleIntFifth.
        String[] ordinals = {"First", "Second", "Third", "Fourth", "Fifth", "Sixth", "Seventh", "Eighth", "Ninth",
                "Tenth", "Eleventh", "Twelfth", "Thirteenth", "Fourteenth", "Fifteenth", "Sixteenth"};
        for (int k = 0; k < 16; k++) rows.add(row(new SinkCallbackTask(cb, k), "notifyEvent" + ordinals[k]));
        // A selector of -1 falls through to the last handler, the same as 15.
        rows.add(row(new SinkCallbackTask(cb, -1), "notifyEventSixteenth"));
        for (int k = 0; k < 7; k++) rows.add(row(new SinkIntCallbackTask(cb, 7, k), "notifyInt" + ordinals[k], 7));
        for (int k = 0; k < 5; k++) rows.add(row(new SinkIntTask(w, 7, k), "handleInt" + ordinals[k], 7));
        for (int k = 0; k < 5; k++) rows.add(row(new SinkLongTask(k, w, 9L), "handleLong" + ordinals[k], 9L));
        // With cb as target, selector 5 reaches notifyLong rather than a sixth handleLong.
        rows.add(row(new SinkLongTask(5, cb, 9L), "notifyLong", 9L));
        for (int k = 0; k < 4; k++) rows.add(row(new SinkIntLongTask(w, 1, 2L, k), "handleIntAndLong" + ordinals[k], 1, 2L));
        // Selectors start at 1 here; the constructor with the int first and no selector supplies
        // the First handler.
        for (int k = 1; k < 4; k++) rows.add(row(new SinkLongBoolTask(w, 1, 2L, true, k), "handleIntLongFlag" + ordinals[k], 1, 2L, true));
        rows.add(row(new SinkLongBoolTask(1, 2L, w, true), "handleIntLongFlagFirst", 1, 2L, true));
        for (int k = 0; k < 2; k++) {
            rows.add(row(new SinkIntPairTask(cb, 1, 2, k), "notifyTwoInts" + ordinals[k], 1, 2));
            rows.add(row(new SinkDispatchRunnable(w, 1, 2, k), k == 0 ? "i0" : "m0", 1, 2));
            rows.add(row(new ReportEventTask(cb, 1, 2, k), "notifyReportInts" + ordinals[k], 1, 2));
            rows.add(row(new TimedCallbackRunnable(cb, 1, 2L, k), k == 0 ? "v0" : "c", 1, 2L));
            rows.add(row(new SinkLongPairTask(w, 1L, 2L, k), "handleTwoLongs" + ordinals[k], 1L, 2L));
            rows.add(row(new SinkStringPairTask(cb, "a", "b", k), "notifyTwoStrings" + ordinals[k], "a", "b"));
            rows.add(row(new SinkCallbackIntTask(cb, 1, 2, 3, 4, k), "notifyFourInts" + ordinals[k], 1, 2, 3, 4));
        }
        // Selector 2 reaches the channel variant of the report, after 0 and 1 above.
        rows.add(row(new ReportEventTask(cb, 1, 2, 2), "notifyChannelReportInts", 1, 2));
        // For report longs the order is reversed: 0 is the channel handler and 1 the plain one.
        rows.add(row(new ReportLongsTask(cb, 1, 2L, 3L, 4L, 0), "notifyChannelReportLongs", 1, 2L, 3L, 4L));
        rows.add(row(new ReportLongsTask(cb, 1, 2L, 3L, 4L, 1), "notifyReportLongs", 1, 2L, 3L, 4L));
        rows.add(row(new SinkIntBoolTask(1, w, true), "handleIntAndFlagFirst", 1, true));
        rows.add(row(new SinkIntBoolTask(w, true, 1, 1), "handleIntAndFlagSecond", 1, true));
        // Through cb the flag is recorded before the int, the reverse of the two w handlers above.
        rows.add(row(new SinkIntBoolTask(cb, true, 1, 2), "notifyFlagAndInt", true, 1));
        rows.add(row(new SinkBoolPairTask(w, true, false, 0), "handleTwoFlags", true, false));
        rows.add(row(new SinkStringVideoTask(w, "a", "b", 1), "handleTwoStrings", "a", "b"));
        rows.add(row(new SinkLongStringTask(w, 2L, "s"), "handleLongAndStringFirst", 2L, "s"));
        // Whatever the constructor order, the recorded payload is the long, then the string.
        rows.add(row(new SinkLongStringTask(w, "s", 2L), "handleLongAndStringSecond", 2L, "s"));
        rows.add(row(new SinkStringTask(cb, "s", 1, 2), "notifyIntsAndStringFirst", 1, 2, "s"));
        // Both constructors record the ints before the string; only which handler runs differs.
        rows.add(row(new SinkStringTask(cb, 1, 2, "s"), "notifyIntsAndStringSecond", 1, 2, "s"));
        rows.add(row(new SinkCallbackStringTask(w, cb, 1, 2), "handleCallbackWithInts", 1, 2));
        rows.add(row(new SinkCallbackStringTask(w, 1, 2, "s"), "handleIntsAndString", 1, 2, "s"));
        rows.add(row(new SinkStringIntTask(w, "a", 1, "b"), "handleStringIntStringFirst", "a", 1, "b"));
        rows.add(row(new SinkStringIntTask(w, "a", "b", 1), "handleStringIntStringSecond", "a", 1, "b"));
        rows.add(row(new TextCallbackRunnable(w, "s", 2L, 1), "H0", "s", 2L, 1));
        rows.add(row(new TextCallbackRunnable(cb, "s", 1, 2L), "u", "s", 1, 2L));
        rows.add(row(new SinkVolumeTask(cb, "s", 2L, 0), "notifyStringAndLong", "s", 2L));
        rows.add(row(new SinkVolumeTask(w, volumes, 5L, 1), "handleAudioVolumes", volumes, 5L));
        rows.add(row(new SinkBufferTask(w, 1L, buffer, 2L), "handleBuffer", 1L, buffer, 2L));
        // Targeting cb instead of w changes both the handler and the shape of the payload.
        rows.add(row(new SinkBufferTask(cb, "s", 1L, 2L), "notifyStringAndLongs", "s", 1L, 2L));
        rows.add(row(new SurfaceSizeTask(w, 1, 2, 3, 0), "handleThreeInts", 1, 2, 3));
        rows.add(row(new CallbackDispatchRunnable(w, 1, "s", 0), "F0", 1, "s"));
        rows.add(row(new CallbackDispatchRunnable(cb, captions, 2, 1), "E", captions, 2));
        rows.add(row(new CallbackDispatchRunnable(cb, 1, "s", 2), "B0", 1, "s"));
        // Selector 3 with cb passes only the int on; cb itself is not part of the recorded
        // payload.
        rows.add(row(new CallbackDispatchRunnable(w, cb, 1, 3), "o0", 1));
        for (Object[] r : rows) {
            events.clear();
            // Report tasks are not Runnable, so they are driven through reportEvent instead of
            // run.
            if (r[0] instanceof Runnable) ((Runnable) r[0]).run(); else ((NERtcSinkWrapper.ReportNotifyTask) r[0]).reportEvent();
            // The task's class name labels a failing row; any extra or missing call fails the
            // equality.
            assertEquals(r[0].getClass().getSimpleName(), List.of(r[1]), events);
        }
    }

    @Test
    public void otherTargetsGetTheirPayload() {
        List<Object> got = new ArrayList<>();
        // Selector 4 on a live-stream wrapper passes the task id and the code to its listener.
        new CallbackDispatchRunnable(new NERtcLiveStreamCallbackWrapper((id, code) -> got.addAll(List.of(id, code))), "task", 7, 4).run();
        Bitmap image = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        new CallbackDispatchRunnable(new NERtcSnapshotCallbackWrapper((code, bmp) -> got.addAll(List.of(code, bmp))), 3, image, 7).run();
        VideoFrame frame = new VideoFrame();
        // SinkStringVideoTask with selector 0 hands the frame to the video callback.
        new SinkStringVideoTask(new NERtcCore$1(), (com.netease.lava.nertc.sdk.video.NERtcVideoCallback) got::add, frame, 0).run();
        new CallbackDispatchRunnable(new m4.a_2((what, payload) -> got.addAll(List.of(what, payload))), 5, "p", 8).run();
        assertEquals(List.of("task", 7, 3, image, frame, 5, "p"), got);

        SurfaceTextureHelper helper = new SurfaceTextureHelper();
        // Selector 1 on a SurfaceTextureHelper sets width, height and rotation.
        new SurfaceSizeTask(helper, 640, 480, 90, 1).run();
        assertEquals(List.of(640, 480, 90), List.of(helper.width, helper.height, helper.rotation));
        WebViewProxyApi.WebViewPlatformView view = new WebViewProxyApi.WebViewPlatformView();
        // Selector 2 on the web view takes the first two ints as its scroll position.
        new SinkCallbackIntTask(view, 10, 20, 0, 0, 2).run();
        assertEquals(List.of(10, 20), List.of(view.scrollX, view.scrollY));
        // Holding a wake lock needs the WAKE_LOCK permission, so it is granted first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WAKE_LOCK");
        TaggedHolder holder = new TaggedHolder(RuntimeEnvironment.getApplication(), 0);
        new SinkBoolPairTask(new HolderRef(holder), true, true, 1).run();
        // Selector 1 with a HolderRef leaves the holder's secondary wake lock held.
        assertTrue(((PowerManager.WakeLock) holder.secondary).isHeld());

        // Types 0 to 2 run the engine's, the audio device's and the screen capturer's posted task; 3 and others none.
        NERtcCore.posted.add(() -> got.add("core"));
        LavaAudioDeviceManager.posted.add(() -> got.add("audio"));
        ScreenCapturerAndroid.posted.add(() -> got.add("screen"));
        got.clear();
        // Running types from 2 down to 0 yields screen, audio, core, so each type runs its own
        // posted task and not just the first.
        for (int type = 2; type >= 0; type--) new DeviceReleaseTask(type).run();
        new DeviceReleaseTask(new NoOpSource()).run();
        // The NoOpSource constructor and type 9 add nothing to got.
        new DeviceReleaseTask(9).run();
        assertEquals(List.of("screen", "audio", "core"), got);
    }

    @Test
    public void firstFrameReachesListenersOnlyForTheCurrentOutput() {
        PlaybackEngine engine = new PlaybackEngine();
        EngineListener listener = new EngineListener(new PlaybackEngineRef(engine));
        Object surface = new Object();
        // The surface is not yet the engine's current output, so listeners are not told of this
        // frame.
        new SinkVolumeTask(listener, surface, 12L, 2).run();
        engine.currentOutput = surface;
        new SinkVolumeTask(listener, surface, 13L, 2).run();
        // The event collector records both frames, whether or not the surface is the current
        // output.
        assertEquals(2, engine.eventCollector.sent.size());
        assertSame(surface, engine.eventCollector.sent.get(1).output);
        assertEquals(13L, engine.eventCollector.sent.get(1).renderTimeMs);
        // engine.listeners got a single entry, from the second frame only.
        assertEquals(List.of(26), engine.listeners.sent);
    }

    @Test
    public void activityResultIsDeliveredOnceOrKeptPending() {
        d.ComponentActivityResultRegistry registry = new d.ComponentActivityResultRegistry();
        List<Object> got = new ArrayList<>();
        registry.a.put(1, "waiting");
        registry.a.put(2, "later");
        registry.e.put("waiting", new f.CallbackAndContract(got::add));
        registry.d.add("waiting");
        // Request code 1 is mapped to waiting, which has a callback: the first result reaches it,
        // and the second result for the same code is not delivered.
        new CallbackDispatchRunnable(registry, new g.SynchronousResult("first"), 1, 5).run();
        new CallbackDispatchRunnable(registry, new g.SynchronousResult("second"), 1, 5).run();
        // Code 2 maps to later, which has no callback, so its result is kept under later; code 3
        // is mapped to nothing and its result is dropped.
        new CallbackDispatchRunnable(registry, new g.SynchronousResult("kept"), 2, 5).run();
        new CallbackDispatchRunnable(registry, new g.SynchronousResult("dropped"), 3, 5).run();
        assertEquals(List.of("first"), got);
        assertEquals("kept", registry.f.get("later"));

        // A failed IntentSender comes back through the result path, canceled, with the exception.
        IntentSender.SendIntentException failure = new IntentSender.SendIntentException("no");
        // Selector 6 takes the exception path where selector 5 takes the result path.
        new CallbackDispatchRunnable(registry, failure, 2, 6).run();
        Intent result = registry.g.getParcelable("later");
        assertSame(failure, result.getSerializableExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION"));
    }

    @Test
    public void queuedEventSkipsReleasedListeners() {
        y1.ListenerHolder live = new y1.ListenerHolder("live");
        y1.ListenerHolder released = new y1.ListenerHolder("released");
        // With d set, this holder is passed over by the event.
        released.d = true;
        CopyOnWriteArraySet<y1.ListenerHolder> set = new CopyOnWriteArraySet<>(List.of(live, released));
        List<Object> got = new ArrayList<>();
        // Selector 4 delivers to live and records flag 4 in live.b.
        new CallbackDispatchRunnable(set, (y1.ListenerSetEvent) got::add, 4, 9).run();
        // A selector of -1 still delivers to live but adds no flag.
        new CallbackDispatchRunnable(set, (y1.ListenerSetEvent) got::add, -1, 9).run();
        assertEquals(List.of("live", "live"), got);
        assertEquals(Set.of(4), live.b.flags);
        assertTrue(live.c);
        // c ends up set only on live, the one holder that received events.
        assertFalse(released.c);
    }
}
