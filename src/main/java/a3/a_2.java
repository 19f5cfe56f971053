/*
 * Holds one static helper, s, which always throws an IllegalStateException that carries the given
 * message.
 */
package a3;

/**
 * Throw helper.
 */
public final class a_2 {
    public static void s(String message) {
        throw new IllegalStateException(message);
    }
}
