/*
 * Passes writes straight to the wrapped stream and holds its own Timeout, created together with
 * the sink.
 */
package streams;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class TimedSink extends FilterOutputStream {
    private final Timeout timeout = new Timeout();

    public TimedSink(OutputStream out) {
        super(out);
    }

    // Passes whole buffers on, where the filter would write them a byte at a time.
    @Override
    public void write(byte[] bytes, int offset, int length) throws IOException {
        // Flush and close are inherited from FilterOutputStream, which forwards both to the
        // wrapped stream.
        out.write(bytes, offset, length);
    }

    public Timeout timeout() {
        return timeout;
    }
}
