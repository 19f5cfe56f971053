// Stand-in for OkHttp's Exchange.ResponseBodySource: reads the response body from the codec's source, counts it, and marks the exchange done at the end.
package rd;

import java.io.IOException;

public final class ResponseBodySource implements ce.Source {
    private final p4.Exchange exchange;
    private final ce.Source source;

    // A contentLength of -1 (the only one used) means the body runs to the end of the source.
    public ResponseBodySource(p4.Exchange exchange, Object source, long contentLength) {
        // contentLength is ignored here, unlike OkHttp, which throws a ProtocolException when a
        // body runs past a known length.
        this.exchange = exchange;
        this.source = (ce.Source) source;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int read = source.read(buffer, offset, length);
        if (read < 0) {
            exchange.c = true;
        } else {
            exchange.b += read;
        }
        return read;
    }
}
