/*
 * Provides empty overridable hooks and a static rounding helper.
 */
package com.google.android.gms.internal.play_billing;

/**
 * Shared base: the window insets controllers override G (light status bars) and F (light
 * navigation bars); other subclasses keep the no-op defaults.
 */
public abstract class p1_2 {

    public void G(boolean light) {
    }

    public void F(boolean light) {
    }

    // Rounds half up to the nearest int, saturating at the int range.
    public static int E(double value) {
        // Math.round sends .5 toward positive infinity, e.g. 2.5 gives 3 and -2.5 gives -2. NaN
        // gives 0 and 3e9 gives Integer.MAX_VALUE.
        return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, Math.round(value)));
    }
}
