/*
 * Holds a p and a lazy DoubleCheck provider in final fields.
 */
package app.assetpacks;

/**
 * An asset-pack component built from a p and a lazy provider.
 */
public final class f1_2 {
    public final p a;
    public final o8.DoubleCheck b;

    public f1_2(p first, o8.DoubleCheck lazy) {
        this.a = first;
        this.b = lazy;
    }
}
