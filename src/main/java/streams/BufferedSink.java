/*
 * Adds buffering in front of a TimedSink and keeps a typed reference to it, so the sink's timeout
 * stays reachable.
 */
package streams;

import java.io.BufferedOutputStream;

/** Buffers writes to its delegate until flushed. */
public final class BufferedSink extends BufferedOutputStream {
    public final TimedSink delegate;

    public BufferedSink(TimedSink delegate) {
        super(delegate);
        this.delegate = delegate;
    }
}
