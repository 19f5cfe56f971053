package streams;

import java.io.BufferedOutputStream;

/** Buffers writes to its delegate until flushed. */
public final class SinkHolder extends BufferedOutputStream {
    public final TimedSink delegate;

    public SinkHolder(TimedSink delegate) {
        super(delegate);
        this.delegate = delegate;
    }
}
