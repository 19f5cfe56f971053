/*
 * Forwards to Throwable.addSuppressed, which throws when both arguments are the same object.
 */
package support;

public final class ExceptionHelper {
    public static void addSuppressed(Throwable cause, Throwable suppressed) {
        cause.addSuppressed(suppressed);
    }
}
