package streams;

import java.io.BufferedInputStream;

/** Buffers reads from its delegate. */
public final class SourceHolder extends BufferedInputStream {
    public final TimedSource delegate;

    public SourceHolder(TimedSource delegate) {
        super(delegate);
        this.delegate = delegate;
    }
}
