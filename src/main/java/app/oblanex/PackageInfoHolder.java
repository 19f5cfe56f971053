package app.oblanex;

/**
 * Asset-pack dependency handed to PackBundle.
 */
public final class PackageInfoHolder {
}
