/*
 * Holds one application context, stored unchanged in a final field.
 */
package app.assetpacks;

import android.content.Context;

/**
 * Asset-pack state cache of one application context.
 */
public final class PackStateCache {
    public final Context context;

    public PackStateCache(Context context) {
        this.context = context;
    }
}
