/*
 * Forwards an activity's lifecycle to the activity's own registry through
 * ReportFragmentHelper.dispatch, and does this in one of two ways. Below API 29 the fragment's
 * callbacks send each event. From API 29 the fragment is still added but its dispatch does
 * nothing, and LifecycleCallbacks sends the events from the activity's Pre and Post hooks. Each
 * event therefore has a single sender on any device.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;

/**
 * The report fragment: added to an activity, it sends the activity's lifecycle events to the
 * activity's own lifecycle. From API 29 the activity callbacks in LifecycleCallbacks do that
 * instead.
 */
public final class ReportFragment extends Fragment {
    /**
     * Set by the constructor; the callbacks and dispatch shown here never read it.
     */
    public final int kind;

    /** The report fragment, kind 0; Android calls this when it re-creates the activity. */
    public ReportFragment() {
        this(0);
    }

    public ReportFragment(int kind) {
        this.kind = kind;
    }

    /**
     * The fragment's onActivityCreated runs after the activity's onCreate, so ON_CREATE is
     * reported once the activity has been created.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dispatch(LifecycleEvent.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each lifecycle method calls super first and then dispatches, so the platform's own
        // handling is done before observers hear of it.
        dispatch(LifecycleEvent.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatch(LifecycleEvent.ON_RESUME);
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatch(LifecycleEvent.ON_PAUSE);
    }

    @Override
    public void onStop() {
        super.onStop();
        dispatch(LifecycleEvent.ON_STOP);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dispatch(LifecycleEvent.ON_DESTROY);
    }

    /**
     * The version check keeps the fragment silent from API 29, where LifecycleCallbacks already
     * sends the same events; without it each event would reach the registry twice.
     */
    private void dispatch(LifecycleEvent event) {
        if (Build.VERSION.SDK_INT < 29) {
            ReportFragmentHelper.dispatch(getActivity(), event);
        }
    }

    /**
     * Sends ON_CREATE, ON_START and ON_RESUME after the activity's own callbacks, and ON_PAUSE,
     * ON_STOP and ON_DESTROY before them.
     */
    public static final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        /**
         * Shared registrar; ReportFragmentHelper calls registerIn for API 29 and up after a null
         * check on this field.
         */
        public static final LifecycleCallbacksRegistrar Companion = new LifecycleCallbacksRegistrar();

        /**
         * Post hooks run after the activity's matching callback, so observers see ON_CREATE,
         * ON_START and ON_RESUME only once the activity has handled them.
         */
        @Override
        public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
            ReportFragmentHelper.dispatch(activity, LifecycleEvent.ON_CREATE);
        }

        @Override
        public void onActivityPostStarted(Activity activity) {
            ReportFragmentHelper.dispatch(activity, LifecycleEvent.ON_START);
        }

        @Override
        public void onActivityPostResumed(Activity activity) {
            ReportFragmentHelper.dispatch(activity, LifecycleEvent.ON_RESUME);
        }

        /**
         * Pre hooks run before the activity's matching callback, so observers get ON_PAUSE,
         * ON_STOP and ON_DESTROY while the activity is still in its earlier state.
         */
        @Override
        public void onActivityPrePaused(Activity activity) {
            ReportFragmentHelper.dispatch(activity, LifecycleEvent.ON_PAUSE);
        }

        @Override
        public void onActivityPreStopped(Activity activity) {
            ReportFragmentHelper.dispatch(activity, LifecycleEvent.ON_STOP);
        }

        @Override
        public void onActivityPreDestroyed(Activity activity) {
            ReportFragmentHelper.dispatch(activity, LifecycleEvent.ON_DESTROY);
        }

        /**
         * Left empty, like the other plain callbacks below, because the Pre and Post variants
         * above do all the reporting.
         */
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
