// Stand-in for OkHttp's ExchangeCodec: the socket its request and response travel on.
package sd;

public final class g_2 {
    private final ce.Descriptor socket;

    public g_2(ce.Descriptor socket) {
        this.socket = socket;
    }

    public ce.Descriptor d() {
        return socket;
    }
}
