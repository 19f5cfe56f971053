/*
 * Wraps an input stream without changing reads and holds its own Timeout, created together with
 * the source.
 */
package streams;

import java.io.FilterInputStream;
import java.io.InputStream;

public final class TimedSource extends FilterInputStream {
    private final Timeout timeout = new Timeout();

    public TimedSource(InputStream in) {
        super(in);
    }

    public Timeout timeout() {
        return timeout;
    }
}
