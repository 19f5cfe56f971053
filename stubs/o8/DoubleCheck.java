// Stand-in for Play Core's DoubleCheck.lazy: a provider wrapped for later use.
package o8;

public final class DoubleCheck {
    public final Provider provider;

    private DoubleCheck(Provider provider) {
        this.provider = provider;
    }

    public static DoubleCheck lazy(Provider provider) {
        return new DoubleCheck(provider);
    }
}
