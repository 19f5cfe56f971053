/*
 * Static-only helper whose private constructor blocks instances.
 */
package checks;

/**
 * Null-safe equality: two nulls are equal, a null and a value are not.
 */
public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        // The first argument's equals decides when it is not null.
        return first == null ? second == null : first.equals(second);
    }
}
