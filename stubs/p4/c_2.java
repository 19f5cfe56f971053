// Stand-in for OkHttp's Exchange: one request and response over a codec, counting the body bytes each way.
package p4;

public final class c_2 {
    public final Object e;
    public long a;
    public long b;
    public boolean c;

    public c_2(sd.g_2 codec) {
        this.e = codec;
    }
}
