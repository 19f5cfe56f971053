/*
 * Supplies one of three values chosen by kind, each built from the module's ContextHolder context:
 * a new PackStateCache, a new PackageVersionCache, or the "local_testing_dir" string from the
 * app's manifest meta-data. Each get call creates a fresh object, so there is no caching here.
 */
package app.assetpacks;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import app.context.ContextHolder;
import app.core.Provider;

public final class ConfigProvider implements Provider {
    public final int kind;
    public final AssetPackModule module;
    public ConfigProvider(AssetPackModule module, int kind) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public final Object get() {
         switch (this.kind) {
            case 0x0:
                return new PackStateCache(((ContextHolder) this.module.contextHolder).context);

            case 0x1:
                return new PackageVersionCache(((ContextHolder) this.module.contextHolder).context);

            default:
                Context c=((ContextHolder) this.module.contextHolder).context;
                // Reads the local testing directory from the manifest meta-data
                try {
                    BaseBundle bundle = c.getPackageManager().getApplicationInfo(c.getPackageName(), PackageManager.GET_META_DATA).metaData;
                    // Yields null when the app has no meta-data or the key is absent; a
                    // NameNotFoundException also ends in null.
                    String str = bundle != null ? bundle.getString("local_testing_dir") : null;
                    return str;
                } catch (PackageManager.NameNotFoundException unused) {
                }
                return null;
        }
    }
}
