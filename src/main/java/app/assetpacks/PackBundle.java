/*
 * Immutable holder: the constructor stores its three dependencies in final fields and does nothing
 * else.
 */
package app.assetpacks;

import app.common.ArgumentsHolder;

/**
 * Asset-pack object built from its three dependencies.
 */
public final class PackBundle {
    public final PackageInfoHolder packageInfo;
    public final PackageVersionCache versionCache;
    public final ArgumentsHolder arguments;

    public PackBundle(PackageInfoHolder packageInfo, PackageVersionCache versionCache, ArgumentsHolder arguments) {
        this.packageInfo = packageInfo;
        this.versionCache = versionCache;
        this.arguments = arguments;
    }
}
