/*
 * Packs a target, an int and an object payload into a Runnable whose kind code picks one callback
 * delivery when it runs, so the call can be posted and run later on another thread. Kinds 0 to 4
 * and 7 forward to static helpers on the sink, live-stream and snapshot wrappers. Kinds 5 and 6
 * deliver activity results through a result registry, and kind 8 forwards to a field of the
 * target. Any other kind walks a set of listener holders. Each branch casts target and payload, so
 * the caller must pair kind with matching types or run throws ClassCastException.
 */
package com.netease.lava.nertc.impl;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;

import com.netease.lava.nertc.impl.live.NERtcLiveStreamCallbackWrapper;
import com.netease.lava.nertc.impl.wrapper.NERtcSnapshotCallbackWrapper;
import com.netease.lava.nertc.sdk.NERtcAsrCaptionResult;
import com.netease.lava.nertc.sdk.NERtcCallbackEx;

import d.ComponentActivityResultRegistry;

import java.util.concurrent.CopyOnWriteArraySet;

public final class CallbackDispatchRunnable implements Runnable {
    // Selects which callback is run
    public final int kind;
    public final Object target;
    public final int intArg;
    public final Object payload;

    public CallbackDispatchRunnable(Object target, int intArg, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.intArg = intArg;
        this.payload = payload;
    }

    /**
     * Fills the same fields as the other constructor with payload and intArg swapped in the
     * argument list, so callers can pass arguments in either order and get the same behavior.
     */
    public CallbackDispatchRunnable(Object target, Object payload, int intArg, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.intArg = intArg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NERtcSinkWrapper.F0((NERtcSinkWrapper) this.target, this.intArg, (String) this.payload);
                break;
            case 1:
                NERtcSinkWrapper.E((NERtcCallbackEx) this.target, (NERtcAsrCaptionResult[]) this.payload, this.intArg);
                break;
            case 2:
                NERtcSinkWrapper.B0((NERtcCallbackEx) this.target, this.intArg, (String) this.payload);
                break;
            case 3:
                NERtcSinkWrapper.o0((NERtcSinkWrapper) this.target, (NERtcCallbackEx) this.payload, this.intArg);
                break;
            case 4:
                NERtcLiveStreamCallbackWrapper.a((NERtcLiveStreamCallbackWrapper) this.target, (String) this.payload, this.intArg);
                break;
            case 5:
                f.ActivityResultRegistry resultLauncher = (ComponentActivityResultRegistry) this.target;
                Object activityResult = ((g.SynchronousResult) this.payload).a;
                int requestCode = this.intArg;
                // For kind 5, intArg is a request code that is looked up to get a string key; an
                // unknown request code drops the result without any callback.
                String key = (String) resultLauncher.a.get(requestCode);
                if (key == null) break;
                f.CallbackAndContract keyCallbackInfo = (f.CallbackAndContract) resultLauncher.e.get(key);
                if ((keyCallbackInfo != null ? keyCallbackInfo.a : null) == null) {
                    // No registered callback yet: keep the result pending
                    resultLauncher.g.remove(key);
                    resultLauncher.f.put(key, activityResult);
                } else {
                    f.ActivityResultCallback callback = keyCallbackInfo.a;
                    // The callback runs only when the key is still in d and this call removes it,
                    // so a second dispatch for the same key does nothing unless the key was added
                    // again.
                    if (resultLauncher.d.remove(key)) {
                        callback.onActivityResult(activityResult);
                    }
                }
                break;
            case 6:
                f.ActivityResultRegistry resultLauncher1 = (ComponentActivityResultRegistry) this.target;
                IntentSender.SendIntentException sendIntentException = (IntentSender.SendIntentException) this.payload;
                int requestCode1 = this.intArg;
                // For kind 6, the send failure is wrapped in an Intent that carries the
                // intent-sender action and the exception as an extra, then dispatched under the
                // request code with result code 0, which is Activity.RESULT_CANCELED.
                Intent intent = new Intent()
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", sendIntentException);
                resultLauncher1.dispatchResult(requestCode1, 0, intent);
                break;
            case 7:
                NERtcSnapshotCallbackWrapper.a((NERtcSnapshotCallbackWrapper) this.target, this.intArg, (Bitmap) this.payload);
                break;
            case 8:
                ((m4.a_2) this.target).b.i(this.intArg, this.payload);
                break;
            default:
                // Any kind outside 0 to 8 lands here; because target is a CopyOnWriteArraySet, the
                // loop iterates a snapshot and holders can be added or removed meanwhile without
                // ConcurrentModificationException.
                y1.ListenerSetEvent listenerNotifier = (y1.ListenerSetEvent) this.payload;

                for (y1.ListenerHolder listenerEntry : (CopyOnWriteArraySet<y1.ListenerHolder>) this.target) {
                    // Holders whose d flag is set are skipped entirely.
                    if (listenerEntry.d) continue;

                    int i = this.intArg;
                    // When intArg is -1 the call to b.a is skipped, but c is still set to true and
                    // the notifier still runs.
                    if (i != -1) {
                        listenerEntry.b.a(i);
                    }

                    listenerEntry.c = true;
                    listenerNotifier.invoke(listenerEntry.a);
                }
                break;
        }
    }
}
