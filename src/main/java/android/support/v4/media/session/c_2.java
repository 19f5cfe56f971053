/*
 * Static checks that throw when a value is null or a condition is false, plus a helper that
 * returns a slice of a list.
 */
package android.support.v4.media.session;

public final class c_2 {
    public static void p(Object value, String message) {
        if (value == null) throw new IllegalStateException(message);
    }

    /**
     * The message comes before the condition here, and the exception is IllegalArgumentException
     * rather than IllegalStateException.
     */
    public static void i(String message, boolean condition) {
        if (!condition) throw new IllegalArgumentException(message);
    }

    public static void u(boolean condition) {
        if (!condition) throw new IllegalStateException();
    }

    // The rows from start (the first when null) up to end.
    public static java.util.Collection e(t.z0_2 table, Integer start, int end, Object rows) {
        // rows must be a List, or the cast throws. The result is a subList view, so it shares the
        // list's elements and throws IndexOutOfBoundsException when end is past the size or start
        // is greater than end.
        return ((java.util.List) rows).subList(start == null ? 0 : start, end);
    }
}
