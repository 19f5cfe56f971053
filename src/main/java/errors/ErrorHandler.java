/*
 * Static-only helper whose private constructor blocks instances.
 */
package errors;

/**
 * Rethrows a failure from reflective code as an unchecked exception with its message.
 */
public final class ErrorHandler {
    private ErrorHandler() {
    }

    public static void handle(String message, Throwable cause) {
        // Always throws, keeping both message and cause, so it never returns normally.
        throw new RuntimeException(message, cause);
    }
}
