/*
 * Lets one Runnable class carry several small deferred actions. The constructor stores a kind and
 * two untyped payloads, and run casts the payloads to the types that kind needs. A payload of the
 * wrong type throws ClassCastException when run, not when built.
 */
package com.tencent.bugly.proguard;

import android.app.Application;

/**
 * Runs one of several tasks chosen by a on the payloads b and c: 13 gives the recreate callbacks b
 * the activity token c; 14 unregisters the callbacks c from the application b; 17 tells the executor
 * listener b that its task c is complete; 24 gives the font callback b the typeface c.
 */
public final class b0_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public b0_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    /**
     * The boolean is not stored, so this form builds the same object as the three-argument one.
     */
    public b0_2(int kind, Object first, Object second, boolean unused) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    public final void run() {
        // Any kind other than 13, 14, 17 and 24 returns without acting.
        switch (a) {
            case 13:
                ((recreate.RecreateCallbacks) b).token = c;
                return;
            case 14:
                ((Application) b).unregisterActivityLifecycleCallbacks((recreate.RecreateCallbacks) c);
                return;
            case 24:
                ((a1.FontRequestCallback) b).onTypefaceRetrieved((android.graphics.Typeface) c);
                return;
            case 17:
                ((app.tasks.ExecutorListener) b).listener.onComplete((app.tasks.Task) c);
                return;
        }
    }
}
