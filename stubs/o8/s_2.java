// Stand-in for Play Core's DoubleCheck.lazy: a provider wrapped for later use.
package o8;

public final class s_2 {
    public final t_2 a;

    private s_2(t_2 provider) {
        this.a = provider;
    }

    public static s_2 b(t_2 provider) {
        return new s_2(provider);
    }
}
