package app.assetpacks;

/**
 * An asset-pack component built from a p and a lazy provider.
 */
public final class f1_2 {
    public final p a;
    public final o8.s_2 b;

    public f1_2(p first, o8.s_2 lazy) {
        this.a = first;
        this.b = lazy;
    }
}
