/*
 * Reads ahead from a TimedSource and keeps a typed reference to it, so its timeout stays
 * reachable.
 */
package streams;

import java.io.BufferedInputStream;

/** Buffers reads from its delegate. */
public final class BufferedSource extends BufferedInputStream {
    public final TimedSource delegate;

    public BufferedSource(TimedSource delegate) {
        super(delegate);
        this.delegate = delegate;
    }
}
