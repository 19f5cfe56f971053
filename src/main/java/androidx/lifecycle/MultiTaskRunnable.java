/*
 * Bundles many small deferred tasks into one Runnable, chosen by kind and acting on payload. The
 * constructors set kind and payload once, and run switches on kind. It does most work inline and
 * hands message delivery (kind 6) and codec flushing (kind 27) to the two private helpers. The
 * tasks cover process lifecycle events, emoji font loading, channel results and events, audio
 * session setup, releasing renderers and buffers, activity recreation, texture setup and draining
 * a task queue. Several tasks read or write state on their payload under that object's own lock.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;

import androidx.appcompat.widget.Toolbar;

import player.TargetMessage;

import com.netease.lava.nertc.impl.NERtcCore;
import com.netease.lava.webrtc.EglRenderer;
import com.netease.lava.webrtc.ForegroundMonitor;
import com.netease.lava.webrtc.TextureBufferImpl;
import com.netease.lava.webrtc.ThreadUtils;
import com.netease.lava.webrtc.VideoFrame;
import com.netease.lava.webrtc.WrapEGLTextureHelper;
import com.netease.yunxin.lite.audio.LavaAudioDeviceManager;
import com.netease.yunxin.lite.video.render.LiteSurfaceView;
import com.netease.yunxin.lite.video.render.LiteTextureView;

import texture.TextureRenderer;

import io.flutter.Log;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformViewsController;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * Runs one of several tasks chosen by kind. The payload must have the type that task casts to, or
 * the cast throws. Any kind above 28 falls to the default and treats the payload as a Toolbar.
 */
public final class MultiTaskRunnable implements Runnable {
    /**
     * Values 0 to 28 select a task. Negative values also go to the default branch, as do values
     * above 28.
     */
    public final int kind;
    public final Object payload;

    /**
     * The int argument is ignored. This constructor always builds task 5.
     */
    public MultiTaskRunnable(player.PlayerInternal playerInternal, int i) {
        kind = 5;
        payload = playerInternal;
    }

    /**
     * General constructor. Nothing checks that payload suits kind until run casts it.
     */
    public MultiTaskRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * The player argument is not kept. Only the message is stored, for task 6.
     */
    public MultiTaskRunnable(player.PlayerInternal playerInternal, TargetMessage message) {
        kind = 6;
        payload = message;
    }

    /**
     * Used by kind 6. Delivers the stored message to its target on the thread that runs this task.
     */
    private final void deliverMessage() {
        TargetMessage messageNode = (TargetMessage) payload;
        try {
            // The empty block waits until no other thread holds the message's monitor before
            // delivery starts.
            synchronized (messageNode) {}
            try {
                // A PlayerException thrown here is logged and passed on, but only after the
                // finally block has already marked the message processed.
                messageNode.target.handleMessage(messageNode.type, messageNode.payload);
            } finally {
                // Marked processed whether or not handleMessage throws.
                messageNode.markAsProcessed(true);
            }
        } catch (player.PlayerException e) {
            util.Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
            io.flutter.plugin.editing.a_2.m(e);
        }
    }

    /**
     * Used by kind 27. Each run stands for one queued flush, and the whole body runs while holding
     * condition.lock.
     */
    private final void onFlushCompleted() {
        codec.AsyncCodecCallback condition = (codec.AsyncCodecCallback) payload;
        synchronized (condition.lock) {
            // After shutdown a run changes nothing, not even the pending count.
            if (condition.shutDown) {
                return;
            }
            // Each queued flush lowers the count, and only the run that brings it to 0 flushes.
            // With 2 pending, the first run goes 2→1 and returns, and the second goes 1→0 and
            // flushes.
            long count = condition.pendingFlushCount -= 1L;
            if (count > 0) {
                return;
            }
            // A negative count means more runs than requested flushes. It is recorded as an error
            // and no flush happens. The nested lock is the same monitor and is re-entered.
            if (count < 0) {
                IllegalStateException error = new IllegalStateException();
                synchronized (condition.lock) {
                    condition.internalException = error;
                }
                return;
            }
            // Reached only when the count is exactly 0, with the lock still held while the flush
            // runs.
            condition.flushInternal();
        }
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.payload;
        switch (i) {
            // Kind 0 acts on the owner's counters and flags. With resumed 0 and started 0 it sends
            // ON_PAUSE then ON_STOP. With resumed 0 and started 1 it sends only ON_PAUSE. With
            // resumed 1 it sends no pause, but it still sends ON_STOP if started is 0 and an
            // earlier run set pauseSent. Neither flag is cleared here.
            case 0: {
                ProcessLifecycleOwner appLifecycleOwner = (ProcessLifecycleOwner) obj;
                LifecycleRegistry lifecycleRegistry = appLifecycleOwner.registry;
                // Pause is sent only when the resumed counter is 0. Stop is sent only when the
                // started counter is also 0 and pause has already gone out. pauseSent and stopSent
                // record which of the two were sent.
                if (appLifecycleOwner.resumedCounter == 0) {
                    appLifecycleOwner.pauseSent = true;
                    lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
                }
                if (appLifecycleOwner.startedCounter == 0 && appLifecycleOwner.pauseSent) {
                    lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
                    // stopSent is set only after ON_STOP has been handled, whereas pauseSent is
                    // set before ON_PAUSE goes out.
                    appLifecycleOwner.stopSent = true;
                }
                return;
            }
            // Kind 1 loads emoji font metadata without holding the lock and reports to
            // loader.callback while holding it. Every exit after the first check calls cleanUp.
            case 1: {
                emoji.FontMetadataLoader loader = (emoji.FontMetadataLoader) obj;
                synchronized (loader.lock) {
                    // A cleared callback means there is no one to report to, so no loading is
                    // attempted.
                    if (loader.callback == null) {
                        return;
                    }
                }
                Throwable failure;
                try {
                    // retrieveFontInfo runs without the lock, so the callback can be cleared while
                    // it runs.
                    fonts.FontInfo fontInfo = loader.retrieveFontInfo();
                    int resultCode = fontInfo.resultCode;
                    // A result of 2 first waits until loader.lock is free. Because 2 is nonzero,
                    // it still throws on the next check.
                    if (resultCode == 2) {
                        synchronized (loader.lock) {}
                    }
                    // Any nonzero result is thrown and ends up in onFailed below.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    metadata.EmojiMetadata metadataRepo;
                    int traceState = trace.TraceState.value;
                    // Three nested trace sections. Each endSection sits in a finally block, so
                    // every begin stays paired with an end even when building fails.
                    Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                    try {
                        fontprovider.FontProviderHelper initializationStrategy = loader.fontProviderHelper;
                        Context context = loader.context;
                        // Throws NullPointerException when fontProviderHelper is null, and that
                        // failure reaches onFailed like any other.
                        initializationStrategy.getClass();
                        fonts.FontInfo[] fontInfos = {fontInfo};
                        support.SupportDelegate typefaceCompat = typefaces.TypefaceHelper.impl;
                        Trace.beginSection(support.TraceNames.sectionName("TypefaceCompat.createFromFontInfo"));
                        Typeface typeface;
                        try {
                            typeface = typefaces.TypefaceHelper.impl.createFromFontInfo(context, fontInfos, 0);
                        } finally {
                            Trace.endSection();
                        }
                        // A null buffer is treated the same as a null typeface: both end in the
                        // same thrown exception.
                        MappedByteBuffer buffer = buffers.BufferUtils.mmap(loader.context, fontInfo.uri);
                        // Both the mapped font file and the typeface are needed to build the
                        // metadata.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        Trace.beginSection("EmojiCompat.MetadataRepo.create");
                        try {
                            metadataRepo = new metadata.EmojiMetadata(typeface, buffers.BufferUtils.readMetadata(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock because it can be cleared while
                    // loading runs. cleanUp runs on both the success and failure paths.
                    synchronized (loader.lock) {
                        support.SupportDelegate callback = loader.callback;
                        if (callback != null) {
                            // onLoaded is called while holding loader.lock.
                            callback.onLoaded(metadataRepo);
                        }
                    }
                    loader.cleanUp();
                    return;
                } catch (Throwable th) {
                    failure = th;
                }
                synchronized (loader.lock) {
                    support.SupportDelegate callback = loader.callback;
                    if (callback != null) {
                        callback.onFailed(failure);
                    }
                }
                loader.cleanUp();
                return;
            }
            case 2: {
                // Kind 2 needs a String payload and sends it as a success event on the shared
                // static sink.
                String message2 = (String) obj;
                EventChannel.EventSink eventSink = plugin.ChannelPlugin.eventSink;
                // The message is dropped when no sink is attached.
                if (eventSink != null) {
                    eventSink.success(message2);
                }
                return;
            }
            case 3: {
                // Kind 3 answers the wrapped method-channel result with notImplemented, until the
                // first IllegalStateException marks it ignored.
                plugin.SafeResult result = (plugin.SafeResult) obj;
                MethodChannel.Result javaResult = result.result;
                try {
                    // After the first IllegalStateException the result is flagged ignored, so
                    // later runs skip it.
                    if (!result.ignored) {
                        javaResult.notImplemented();
                    }
                } catch (IllegalStateException e) {
                    result.ignored = true;
                    WeakReference reference = plugin.ChannelPlugin.reference;
                    // Both warnings are logged and nothing is rethrown, so the task ends normally.
                    Log.w("bc.q", "Exception occurred when using MethodChannel.Result: " + e);
                    Log.w("bc.q", "Will ignore all following usage of object: " + javaResult);
                }
                return;
            }
            case 4: {
                // Kind 4 asks the platform AudioManager for a new session id and stores it on the
                // session state.
                player.ChannelState channelState = (player.ChannelState) obj;
                media.AudioSessionState mediaClock = channelState.audioSessionState;
                Context context = channelState.context;
                String deviceDescription = util.PlatformInfo.deviceDescription;
                int generatedId = audio.AudioManagerProvider.getAudioManager(context).generateAudioSessionId();
                // -1 means no session id could be generated
                Integer sessionId = (Integer) (mediaClock.audioSessionId = generatedId == -1 ? 0 : generatedId);
                util.DeferredCall task = new util.DeferredCall(mediaClock, sessionId, 0);
                util.HandlerWrapper handlerWrapper = (util.HandlerWrapper) mediaClock.handlerWrapper;
                // The session id is posted only while the handler's thread is alive. Otherwise it
                // is stored but never delivered.
                if (handlerWrapper.handler.getLooper().getThread().isAlive()) {
                    handlerWrapper.post(task);
                }
                return;
            }
            case 5: {
                // Kind 5 sends one event with the code 1034 and a freshly created event time
                // through the player's collector.
                player.PlayerInternal param = (player.PlayerInternal) obj;
                analytics.EventCollector analyticsCollector = param.analyticsCollector;
                analyticsCollector.sendEvent(analyticsCollector.createEventTime(), 1034, new com.autonavi.aps.amapapi.restruct.l_2(28));
                return;
            }
            case 6:
                deliverMessage();
                return;
            // Kinds 7 to 16 each pass the payload to one call on its own type, either a static
            // helper or a release or countDown method. The payload must be that exact type, or the
            // cast throws.
            case 7:
                NERtcCore.b((NERtcCore) obj);
                return;
            case 8:
                EglRenderer.g((EglRenderer) obj);
                return;
            case 9:
                ForegroundMonitor.a((ForegroundMonitor) obj);
                return;
            case 10:
                ((VideoFrame.I420Buffer) obj).release();
                return;
            case 11:
                ((CountDownLatch) obj).countDown();
                return;
            case 12:
                ((TextureBufferImpl) obj).release();
                return;
            case 13:
                WrapEGLTextureHelper.a((WrapEGLTextureHelper) obj);
                return;
            case 14:
                LavaAudioDeviceManager.b((LavaAudioDeviceManager) obj);
                return;
            case 15:
                ((LiteSurfaceView) obj).release();
                return;
            case 16:
                ((LiteTextureView) obj).release();
                return;
            case 17: {
                // Kind 17 runs the pending callback and then clears it, so after a normal run a
                // repeat finds null and does nothing.
                component.PendingRunner bufferLD = (component.PendingRunner) obj;
                // pending is cleared only after it runs, so if it throws it stays set.
                Runnable callback = bufferLD.pending;
                if (callback != null) {
                    callback.run();
                    bufferLD.pending = null;
                }
                return;
            }
            case 18:
                component.ComponentHost.dispatch((component.ComponentHost) obj);
                return;
            case 19: {
                // Kind 19 sends the event with code 1028 before it releases the collector's
                // listeners.
                analytics.EventCollector collector = (analytics.EventCollector) obj;
                collector.sendEvent(collector.createEventTime(), 1028, new analytics.CollectorEvent(7));
                collector.listeners.release();
                return;
            }
            case 20:
                ((util.ListenerList) obj).dispatch(-1, new analytics.ListenerEvent(8));
                return;
            case 21: {
                // Kind 21 compares elapsedTime with 300000. For example, 299999 changes nothing,
                // while 300000 sets resetRequested and sets elapsedTime to 0.
                sink.AudioSinkImpl after = (sink.AudioSinkImpl) obj;
                // Once elapsedTime reaches 300000, a reset is requested and the count starts again
                // from 0.
                if (after.elapsedTime >= 300000L) {
                    ((sink.SinkListener) after.callbackHolder.target).resetRequested = true;
                    after.elapsedTime = 0L;
                }
                return;
            }
            case 22: {
                // Kind 22 recreates the activity. Below API 28 it first tries a reflective path,
                // and any failure on that path falls back to a plain recreate.
                Activity activity = (Activity) obj;
                // Finishing activities are left alone. API 28 and above always use a plain
                // recreate.
                if (!activity.isFinishing()) {
                    Handler mainHandler = recreate.RecreateHelper.mainHandler;
                    Method relaunchMethod = recreate.RecreateHelper.requestRelaunchMethod;
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk >= 28) {
                        activity.recreate();
                    } else {
                        // For example, SDK 27 with a null relaunchMethod fails the first check,
                        // and SDK 25 with both performStop methods null fails the second. Both go
                        // straight to the plain recreate.
                        boolean recreated = false;
                        // API 26 and 27 need the relaunch method. Every path below 28 needs one of
                        // the two performStop methods, or the plain recreate is used.
                        if ((sdk != 26 && sdk != 27 || relaunchMethod != null)
                                && (recreate.RecreateHelper.performStopMethod != null || recreate.RecreateHelper.performStopLegacyMethod != null)) {
                            try {
                                // tokenField and mainThreadField are read by reflection from the
                                // activity. If either gives null, recreated stays false.
                                Object token = recreate.RecreateHelper.tokenField.get(activity);
                                if (token != null) {
                                    Object activityThread = recreate.RecreateHelper.mainThreadField.get(activity);
                                    if (activityThread != null) {
                                        Application application = activity.getApplication();
                                        recreate.RecreateCallbacks lifecycleCallbacks = new recreate.RecreateCallbacks(activity);
                                        // The callbacks are registered before the relaunch or
                                        // recreate starts. The two posted tasks run later on
                                        // mainHandler, after this task has returned.
                                        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                                        mainHandler.post(new com.tencent.bugly.proguard.b0_2(13, lifecycleCallbacks, token, false));
                                        // SDK 26 and 27 invoke relaunchMethod, and lower SDKs call
                                        // recreate inside this block.
                                        boolean useRelaunch = sdk == 26 || sdk == 27;
                                        try {
                                            if (useRelaunch) {
                                                Integer zero = 0;
                                                Boolean flagFalse = Boolean.FALSE;
                                                // The nine arguments must match the reflected
                                                // method's parameters in number and order, or invoke
                                                // throws.
                                                relaunchMethod.invoke(activityThread, token, null, null, zero, flagFalse, null, null, flagFalse, flagFalse);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            // Posted in finally, so this task is queued even when
                                            // the relaunch or recreate throws.
                                            mainHandler.post(new com.tencent.bugly.proguard.b0_2(14, application, lifecycleCallbacks, false));
                                        }
                                        // Reached only when the relaunch or recreate returned
                                        // normally. If it threw, the exception passes the finally
                                        // block to the catch, recreated stays false, and recreate
                                        // runs once more below.
                                        recreated = true;
                                    }
                                }
                            } catch (Throwable e) {
                                // Falls back to a plain recreate below
                            }
                        }
                        // Reached with recreated false when the token or thread is null, the
                        // checks fail, or reflection throws.
                        if (!recreated) {
                            activity.recreate();
                        }
                    }
                }
                return;
            }
            case 23: {
                // Kind 23 sets up the entry's renderer with its shared context and drawer, then
                // builds an EGL surface from the entry's SurfaceTexture.
                texture.TextureEntry entry = (texture.TextureEntry) obj;
                TextureRenderer renderer = entry.renderer;
                // With no renderer nothing is set up and surfaceReady stays unchanged.
                if (renderer != null) {
                    renderer.init(entry.sharedContext, entry.drawer);
                    SurfaceTexture surfaceTexture = entry.surfaceTexture;
                    // The thread check comes after init and before the surface is stored and used.
                    ThreadUtils.checkIsOnMainThread();
                    renderer.surfaceTexture = surfaceTexture;
                    renderer.createEglSurface(surfaceTexture);
                    // Set only after the EGL surface has been created.
                    entry.surfaceReady = true;
                }
                return;
            }
            case 24:
                ((EventChannel.EventSink) obj).endOfStream();
                return;
            case 25:
                ((callbacks.ProcessCallback) obj).execute();
                return;
            case 26:
                PlatformViewsController.runQueuedUpdates((PlatformViewsController) obj);
                return;
            case 27:
                onFlushCompleted();
                return;
            case 28: {
                // Kind 28 drains the scheduler's pending list from front to back.
                scheduler.TaskScheduler taskScheduler = (scheduler.TaskScheduler) obj;
                ArrayList pending = taskScheduler.pending;
                // Run queued tasks in order until the queue is empty or suspended
                while (!pending.isEmpty() && taskScheduler.suspension == null) {
                    ((tasks.QueuedTask) pending.get(0)).runnable.run();
                    // A task is removed only after it runs, so one that throws stays at the head.
                    // A task that sets suspension is still removed, and the loop then stops. Tasks
                    // queued during a run are appended and also run in this loop.
                    pending.remove(0);
                }
                return;
            }
            default:
                ((Toolbar) obj).m();
                return;
        }
    }
}
