// Stand-in for OkHttp's Exchange: one request and response over a codec, counting the body bytes each way.
package p4;

public final class Exchange {
    public final Object e;
    public long a;
    public long b;
    public boolean c;

    public Exchange(sd.ExchangeCodec codec) {
        this.e = codec;
    }
}
