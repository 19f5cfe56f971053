/*
 * A checked wrapper for a failed decoder query, with a fixed message and the original cause kept.
 */
package codec;

public final class DecoderQueryException extends Exception {

    public DecoderQueryException(Throwable cause) {
        super("Failed to query underlying media codecs", cause);
    }
}
