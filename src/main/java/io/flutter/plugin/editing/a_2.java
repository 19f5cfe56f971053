/*
 * Three static helpers that never return, because each one always throws.
 */
package io.flutter.plugin.editing;

/**
 * Throw helpers.
 */
public final class a_2 {
    private a_2() {
    }

    /**
     * Rethrows a checked failure as a RuntimeException.
     */
    public static void m(Throwable cause) {
        // The cause stays attached and can be read back through getCause.
        throw new RuntimeException(cause);
    }

    /**
     * Stands where a call was removed as unreachable; it must never run.
     */
    public static void g() {
        // Throws with neither a message nor a cause.
        throw new NullPointerException();
    }

    /**
     * Throws an IllegalStateException of the prefix followed by the message.
     */
    public static void v(String message, String prefix) {
        // For example, message "x" with prefix "p: " throws "p: x".
        throw new IllegalStateException(prefix + message);
    }
}
