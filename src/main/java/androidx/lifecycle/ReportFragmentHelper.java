/*
 * Sends lifecycle events to an activity's registry and prepares an activity so those events get
 * sent. injectIfNeededIn registers the activity callbacks on API 29 and up, then adds the report
 * fragment once; both paths end in dispatch.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

public abstract class ReportFragmentHelper {
    public static void dispatch(Activity activity, LifecycleEvent event) {
        // Throws on a null event. Only owners backed by a LifecycleRegistry receive it.
        event.getClass();
        if (activity instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
            if (lifecycle instanceof LifecycleRegistry) {
                ((LifecycleRegistry) lifecycle).handleLifecycleEvent(event);
            }
        }
    }

    /**
     * On API 29 and up the fragment is still added after the callbacks are registered; its
     * dispatch does nothing there, so no event is sent twice.
     */
    public static void injectIfNeededIn(Activity activity) {
        if (Build.VERSION.SDK_INT >= 29) {
            ReportFragment.LifecycleCallbacks.Companion.getClass();
            LifecycleCallbacksRegistrar.registerIn(activity);
        }
        FragmentManager manager = activity.getFragmentManager();
        // The tag lookup adds the fragment once per activity. executePendingTransactions commits
        // it at once, so a repeated call finds it.
        if (manager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            // Kind 0 is the same value that the no-argument constructor uses when the platform
            // re-creates the fragment.
            manager.beginTransaction().add(new ReportFragment(0), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            manager.executePendingTransactions();
        }
    }
}
