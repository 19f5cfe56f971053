package androidx.lifecycle;

import android.os.Handler;

/**
 * The lifecycle owner of the whole process: counts the started and resumed activities and reports
 * the process's events to its registry.
 */
public final class ProcessLifecycleOwner implements LifecycleOwner {
    public static final ProcessLifecycleOwner i = new ProcessLifecycleOwner();
    public Handler e;
    public int b;
    public int a;
    public final LifecycleRegistry f = new LifecycleRegistry(this);
    /**
     * Both start true, so the process begins as if already paused and stopped.
     */
    public boolean c = true;
    public boolean d = true;
    public final MultiTaskRunnable g = new MultiTaskRunnable(0, this);
    public final callbacks.ProcessCallback h = new callbacks.ProcessCallback(this);

    @Override // androidx.lifecycle.LifecycleOwner
    public final Lifecycle getLifecycle() {
        return this.f;
    }

    /**
     * Only the move from 0 to 1 acts. If pause was sent, ON_RESUME follows. Otherwise the queued
     * pause/stop task is cancelled, which needs e to be set or getClass throws.
     */
    public final void a() {
        int i = this.b + 1;
        this.b = i;
        if (i == 1) {
            if (this.c) {
                this.f.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
                this.c = false;
            } else {
                Handler handler = this.e;
                handler.getClass();
                handler.removeCallbacks(this.g);
            }
        }
    }
}
