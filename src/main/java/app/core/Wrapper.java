/*
 * Defers an object's creation by holding its provider uncalled; the private constructor makes of
 * the only way to build one.
 */
package app.core;

/**
 * Holds a provider without calling it, so the object is made only when it is needed.
 */
public final class Wrapper {
    public final Provider provider;

    private Wrapper(Provider provider) {
        this.provider = provider;
    }

    public static Wrapper of(Provider provider) {
        return new Wrapper(provider);
    }
}
