/*
 * Keeps the given message and the cause of the first completion's failure, passed to the
 * superclass.
 */
package fd;

/**
 * A second completion of a task that is already complete.
 */
public final class DuplicateTaskCompletionException extends IllegalStateException {
    public DuplicateTaskCompletionException(String message, Exception cause) {
        super(message, cause);
    }
}
