package app.assetpacks;

/**
 * Thrown by Task.getResult for a task that failed; the failure is the cause.
 */
public final class a_2 extends RuntimeException {
    public a_2(Exception cause) {
        super(cause);
    }
}
