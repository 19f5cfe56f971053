/*
 * Holds a single object, stored exactly as given and typed only as Object.
 */
package app.assetpacks;

/**
 * Asset-pack component holding the application context.
 */
public final class AssetPackModule {
    public final Object contextHolder;

    public AssetPackModule(Object contextHolder) {
        this.contextHolder = contextHolder;
    }
}
