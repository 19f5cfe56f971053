/*
 * Robolectric tests for MultiTaskRunnable, which picks an action by an int kind and applies it to
 * its payload. Each test builds small payload objects, runs them through the run helper, and
 * checks the effects by appending to seen or by reading flags and counters on the payloads. Where
 * an action posts to the main looper, the test idles the looper with shadowOf before asserting, so
 * posted work has run.
 */
package androidx.lifecycle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;

import analytics.*;
import android.app.*;
import android.graphics.*;
import android.net.*;
import android.os.*;
import com.netease.lava.nertc.impl.*;
import com.netease.lava.webrtc.*;
import com.netease.yunxin.lite.audio.*;
import com.netease.yunxin.lite.video.render.*;
import component.*;
import emoji.*;
import fonts.*;
import io.flutter.plugin.common.*;
import io.flutter.plugin.platform.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import player.*;
import scheduler.*;
import sink.*;
import tasks.*;
import texture.*;

@RunWith(RobolectricTestRunner.class)
public class MultiTaskRunnableTest {
    private final List<Object> seen = new ArrayList<>();

    /**
     * Builds the runnable and runs it at once on the calling thread, so its effects are visible on
     * the next line.
     */
    private static void run(int kind, Object payload) {
        new MultiTaskRunnable(kind, payload).run();
    }

    /**
     * Logs either the remaining metadata byte count or the failure message into seen.
     */
    private support.SupportDelegate callback() {
        return new support.SupportDelegate() {
            public void onLoaded(metadata.EmojiMetadata metadata) {
                seen.add(metadata.metadata.remaining());
            }

            public void onFailed(Throwable error) {
                seen.add(error.getMessage());
            }
        };
    }

    @Test
    public void emojiFontLoadReportsMetadataOrFailure() throws Exception {
        File font = File.createTempFile("emoji", ".ttf");
        // Five bytes, matching the 5 expected from the successful load.
        Files.write(font.toPath(), new byte[] {0, 1, 0, 0, 9});
        FontMetadataLoader loader = new FontMetadataLoader(RuntimeEnvironment.getApplication(),
                new FontInfo(Uri.fromFile(font), 0), callback());
        run(1, loader);
        // A null uri with result code 1 fails, and the code appears in the message as "(1)".
        run(1, new FontMetadataLoader(null, new FontInfo(null, 1), callback()));
        assertEquals(Arrays.asList(5, "fetchFonts result is not OK. (1)"), seen);
        // After reporting, the loader drops its callback.
        assertNull(loader.callback);
    }

    @Test
    public void safeResultIsIgnoredAfterIllegalState() {
        plugin.SafeResult result = new plugin.SafeResult(new MethodChannel.Result() {
            public void success(Object value) { }

            public void error(String code, String message, Object details) { }

            public void notImplemented() {
                seen.add("notImplemented");
                throw new IllegalStateException("replied");
            }
        });
        run(3, result);
        run(3, result);
        // The first notImplemented throws IllegalStateException, after which the wrapper sets
        // ignored. The second run never reaches the inner result, so seen holds a single entry.
        assertEquals(Arrays.asList("notImplemented"), seen);
        assertTrue(result.ignored);
    }

    @Test
    public void playerTasksDeliverSessionIdEventsAndMessages() {
        media.AudioSessionState state = new media.AudioSessionState(new util.HandlerWrapper(new Handler(Looper.getMainLooper())));
        run(4, new ChannelState(state, RuntimeEnvironment.getApplication()));
        // The session id is posted through the main-looper handler, so the looper is idled before
        // delivered is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(state.audioSessionId), state.delivered);

        EventCollector collector = new EventCollector();
        collector.listeners.listeners.add((flag, kind) -> seen.add(flag + ":" + kind));
        new MultiTaskRunnable(new PlayerInternal(collector), 0).run();
        run(20, collector.listeners);
        run(19, collector);
        run(19, collector);
        // Four runs produce three entries, each in the listener's flag:kind form, in this order.
        assertEquals(Arrays.asList("1034:28", "-1:8", "1028:7"), seen);

        TargetMessage message = new TargetMessage((type, payload) -> seen.add(type + " " + payload), 3, "x");
        new MultiTaskRunnable(null, message).run();
        // With a null first argument the message is delivered as type 3 with payload "x", landing
        // at index 3 after the three listener entries.
        assertEquals("3 x", seen.get(3));
        assertTrue(message.processed);
        TargetMessage failing = new TargetMessage((type, payload) -> {
            throw new PlayerException("bad");
        }, 1, null);
        RuntimeException error = assertThrows(RuntimeException.class, () -> new MultiTaskRunnable(null, failing).run());
        assertEquals("bad", error.getCause().getMessage());
        // The target's PlayerException is rethrown as the cause of a RuntimeException, and the
        // message is still marked processed.
        assertTrue(failing.processed);
    }

    @Test
    public void releaseAndRunTasksActOnTheirPayload() {
        // Each of these kinds runs one queued or supplied action, which logs its kind number.
        NERtcCore.posted.add(() -> seen.add(7));
        run(7, new NERtcCore());
        LavaAudioDeviceManager.posted.add(() -> seen.add(14));
        run(14, new LavaAudioDeviceManager());
        run(10, (VideoFrame.I420Buffer) () -> seen.add(10));
        run(12, new TextureBufferImpl(() -> seen.add(12)));
        run(24, new EventChannel.EventSink() {
            public void success(Object event) { }

            public void error(String code, String message, Object details) { }

            public void endOfStream() {
                seen.add(24);
            }
        });
        PendingRunner runner = new PendingRunner();
        runner.pending = () -> seen.add(17);
        run(17, runner);
        // A second run adds nothing, so the pending action is cleared after it runs once.
        run(17, runner);
        ComponentHost host = new ComponentHost();
        host.queued.add(() -> seen.add(18));
        run(18, host);
        PlatformViewsController views = new PlatformViewsController();
        views.queued.add(() -> seen.add(26));
        run(26, views);
        TaskScheduler queue = new TaskScheduler();
        queue.pending.add(new QueuedTask(() -> seen.add(28)));
        queue.pending.add(new QueuedTask(() -> seen.add(29)));
        // The queue is drained in order, giving 28 then 29.
        run(28, queue);
        assertEquals(Arrays.asList(7, 14, 10, 12, 24, 17, 18, 26, 28, 29), seen);
        queue.pending.add(new QueuedTask(() -> seen.add(0)));
        queue.suspension = "held";
        run(28, queue);
        // With suspension set, the queue is left alone and the added task stays pending.
        assertEquals(1, queue.pending.size());

        CountDownLatch latch = new CountDownLatch(1);
        EglRenderer renderer = new EglRenderer();
        WrapEGLTextureHelper helper = new WrapEGLTextureHelper();
        LiteSurfaceView surfaceView = new LiteSurfaceView();
        LiteTextureView textureView = new LiteTextureView();
        androidx.appcompat.widget.Toolbar toolbar = new androidx.appcompat.widget.Toolbar();
        ForegroundMonitor monitor = new ForegroundMonitor();
        Object[] payloads = {latch, renderer, helper, surfaceView, textureView, toolbar, monitor};
        // Kinds and payloads pair up by index; each run must count down the latch or set one flag,
        // and all are checked together.
        int[] kinds = {11, 8, 13, 15, 16, 40, 9};
        for (int i = 0; i < kinds.length; i++) {
            run(kinds[i], payloads[i]);
        }
        assertEquals(Arrays.asList(0L, true, true, true, true, true, true), Arrays.asList(latch.getCount(), renderer.released,
                helper.released, surfaceView.released, textureView.released, toolbar.overflowMenuShown, monitor.foreground));
        ProcessLifecycleOwner process = new ProcessLifecycleOwner();
        run(25, process.initializationListener);
        // This run must not send a pause.
        assertEquals(false, process.pauseSent);
    }

    @Test
    public void activityIsRecreatedUnlessFinishing() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity first = controller.get();
        run(22, first);
        shadowOf(Looper.getMainLooper()).idle();
        // The recreation happens only once the looper runs, which gives a new instance; a
        // finishing activity is left as it is.
        assertNotSame(first, controller.get());
        controller.get().finish();
        Activity finishing = controller.get();
        run(22, finishing);
        assertSame(finishing, controller.get());
    }

    @Test
    public void sinkCodecAndTextureTasksUpdateTheirState() {
        AudioSinkImpl audioSink = new AudioSinkImpl();
        SinkListener listener = new SinkListener();
        audioSink.callbackHolder.target = listener;
        // 299999 leaves the listener and the time unchanged, while 300000 requests a reset and
        // zeroes the time.
        for (long time : new long[] {299999L, 300000L}) {
            audioSink.elapsedTime = time;
            run(21, audioSink);
            seen.add(listener.resetRequested + " " + audioSink.elapsedTime);
        }
        codec.AsyncCodecCallback codec = new codec.AsyncCodecCallback();
        // Starting from two pending flushes, three runs log buffer sizes 1, 0 and 1 and leave an
        // IllegalStateException recorded.
        codec.pendingFlushCount = 2;
        for (int i = 0; i < 3; i++) {
            codec.availableBuffers.add(i);
            run(27, codec);
            seen.add(codec.availableBuffers.size());
        }
        assertEquals(Arrays.asList("false 299999", "true 0", 1, 0, 1), seen);
        assertTrue(codec.internalException instanceof IllegalStateException);
        codec.shutDown = true;
        run(27, codec);
        // After shutdown, a further run sets pendingFlushCount to -1.
        assertEquals(-1, codec.pendingFlushCount);

        TextureEntry entry = new TextureEntry();
        // With no renderer set, this run must not throw. The second run hands the context and
        // surface texture to the renderer and marks the surface ready.
        run(23, entry);
        entry.renderer = new TextureRenderer();
        entry.sharedContext = "egl";
        entry.surfaceTexture = new SurfaceTexture(1);
        run(23, entry);
        assertEquals(Arrays.asList("egl", entry.surfaceTexture, entry.surfaceTexture, true),
                Arrays.asList(entry.renderer.sharedContext, entry.renderer.surfaceTexture, entry.renderer.eglSurface, entry.surfaceReady));
    }
}
