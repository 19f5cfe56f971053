/*
 * Hooks an activity up to lifecycle reporting with a single static call.
 */
package androidx.lifecycle;

import android.app.Activity;

/**
 * Registers the callbacks that report an activity's events to its lifecycle (API 29 and later).
 */
public final class LifecycleCallbacksRegistrar {
    public static void registerIn(Activity activity) {
        // Each call registers a new callbacks object, so calling it twice for one activity
        // registers two.
        activity.registerActivityLifecycleCallbacks(new ReportFragment.LifecycleCallbacks());
    }
}
