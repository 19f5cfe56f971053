package app.assetpacks;

/**
 * Asset-pack dependency handed to PackBundle.
 */
public final class PackageInfoHolder {
}
