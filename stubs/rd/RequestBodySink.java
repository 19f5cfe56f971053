// Stand-in for OkHttp's Exchange.RequestBodySink: writes the request body to the codec's sink and counts it on the exchange.
package rd;

import java.io.IOException;

public final class RequestBodySink implements ce.Sink {
    private final p4.Exchange exchange;
    private final ce.Sink sink;

    public RequestBodySink(p4.Exchange exchange, Object sink) {
        this.exchange = exchange;
        this.sink = (ce.Sink) sink;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        // Skips OkHttp's closed check and content-length limit.
        sink.write(buffer, offset, length);
        exchange.a += length;
    }
}
