/*
 * Lazily reads and caches the app's own versionCode from the PackageManager, using -1 to mean not
 * yet known.
 */
package app.assetpacks;

import android.content.Context;
import android.util.Log;

import app.logging.Logger;

public final class PackageVersionCache {
    public static final Logger LOG = new Logger("PackageStateCache", Log.INFO);

    public final Context context;

    public int versionCode = -1;

    public PackageVersionCache(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so concurrent first calls query the PackageManager once; if the lookup fails,
     * -1 is returned and stays, so the next call retries.
     */
    public final synchronized int getVersionCode() {
        if (this.versionCode == -1)
            try {
                String str = this.context.getPackageName();
                this.versionCode = this.context.getPackageManager().getPackageInfo(str, 0).versionCode;
            } catch (android.content.pm.PackageManager.NameNotFoundException packageManager) {
                LOG.warning("The current version of the app could not be retrieved");
            }
        return this.versionCode;
    }
}
