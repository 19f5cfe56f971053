/*
 * Unchecked wrapper: the failed task's exception becomes the cause.
 */
package app.assetpacks;

/**
 * Thrown by Task.getResult for a task that failed; the failure is the cause.
 */
public final class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Exception cause) {
        super(cause);
    }
}
