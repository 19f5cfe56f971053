// Stand-in for OkHttp's ExchangeCodec: the socket its request and response travel on.
package sd;

public final class g_2 {
    private final ce.Socket socket;

    public g_2(ce.Socket socket) {
        this.socket = socket;
    }

    public ce.Socket d() {
        return socket;
    }
}
