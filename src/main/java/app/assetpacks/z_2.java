package app.assetpacks;

/**
 * The asset-pack provider that TaggedHolder's a_6() wraps lazily.
 */
public abstract class z_2 implements o8.Provider {
}
