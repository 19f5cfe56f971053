/*
 * Holds one process-wide lifecycle whose registry is driven by counts of activity events. Only
 * activityResumed is shown: the first resume either reports ON_RESUME or cancels the delayed pause
 * task queued on handler. pauseSent and stopSent record what the registry was last told, and
 * getLifecycle exposes the registry to observers.
 */
package androidx.lifecycle;

import android.os.Handler;

/**
 * The lifecycle owner of the whole process: counts the started and resumed activities and reports
 * the process's events to its registry.
 */
public final class ProcessLifecycleOwner implements LifecycleOwner {
    /**
     * Single shared owner, built when the class loads.
     */
    public static final ProcessLifecycleOwner instance = new ProcessLifecycleOwner();
    public Handler handler;
    /**
     * Incremented on each resume; only the step from 0 to 1 reaches the registry.
     */
    public int resumedCounter;
    public int startedCounter;
    public final LifecycleRegistry registry = new LifecycleRegistry(this);
    /**
     * Both start true, so the process begins as if already paused and stopped.
     */
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public final MultiTaskRunnable delayedPauseRunnable = new MultiTaskRunnable(0, this);
    public final callbacks.ProcessCallback initializationListener = new callbacks.ProcessCallback(this);

    @Override
    public final Lifecycle getLifecycle() {
        return this.registry;
    }

    /**
     * Only the move from 0 to 1 acts. If pause was sent, ON_RESUME follows. Otherwise the queued
     * pause/stop task is cancelled, which needs handler to be set or getClass throws.
     */
    public final void activityResumed() {
        // Example: resumedCounter 0 becomes 1 and acts; a second resumed activity makes it 2 and
        // changes nothing.
        int i = this.resumedCounter + 1;
        this.resumedCounter = i;
        if (i == 1) {
            if (this.pauseSent) {
                this.registry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
                this.pauseSent = false;
            } else {
                Handler handler = this.handler;
                handler.getClass();
                handler.removeCallbacks(this.delayedPauseRunnable);
            }
        }
    }
}
