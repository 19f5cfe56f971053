// Stand-in for OkHttp's ExchangeCodec: the socket its request and response travel on.
package sd;

public final class ExchangeCodec {
    private final ce.Socket socket;

    public ExchangeCodec(ce.Socket socket) {
        this.socket = socket;
    }

    public ce.Socket d() {
        return socket;
    }
}
