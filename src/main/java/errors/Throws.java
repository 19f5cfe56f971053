/*
 * Each helper builds a message and throws its exception type; the forwarding helpers throw the
 * same types as the ones they call.
 */
package errors;

/**
 * The tree's throw helpers: each one throws, so a caller's statement after it is never reached.
 */
public final class Throws {
    private Throws() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void failWith(String message) {
        fail(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void rejectArgument(String message) {
        illegalArgument(message);
    }

    /**
     * The prefix goes first, so ("b", "c", "a") gives the message "abc".
     */
    public static void illegalArgumentParts(String middle, String suffix, String prefix) {
        illegalArgument(prefix + middle + suffix);
    }

    /**
     * String concatenation turns a null value into "null".
     */
    public static void illegalArgumentFor(Object value, String prefix) {
        illegalArgument(prefix + value);
    }

    public static void nullPointer(String message) {
        throw new NullPointerException(message);
    }

    /**
     * The only helper that throws a checked exception, so callers must declare IOException.
     */
    public static void abort(String message) throws java.io.IOException {
        throw new java.io.IOException(message);
    }
}
