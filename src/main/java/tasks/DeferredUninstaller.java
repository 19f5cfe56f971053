/*
 * Holds the app's package name and a ServiceConnectionManager built around the given binder
 * through UninstallServiceProxy. buildModuleList turns module names into bundles without touching
 * either field.
 */
package tasks;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;

import app.core.ServiceConnectionManager;
import app.core.UninstallServiceProxy;
import app.logging.Logger;

import java.util.ArrayList;

/**
 * Client of the Play Store's split-install service for deferred uninstalls.
 */
public final class DeferredUninstaller {
    public static final Logger LOGGER = new Logger("SplitInstallService", 4);
    public final String packageName;
    public final ServiceConnectionManager serviceManager;

    public DeferredUninstaller(Context context, IBinder service) {
        // The package name is read once, at construction.
        this.packageName = context.getPackageName();
        this.serviceManager = new ServiceConnectionManager(new UninstallServiceProxy(service));
    }

    /**
     * One Bundle per module name, under "module_name".
     */
    public static ArrayList buildModuleList(ArrayList modules) {
        // The list is sized to the input and keeps its order. Duplicate names give duplicate
        // bundles, and an empty list gives an empty list.
        ArrayList<Bundle> bundles = new ArrayList<>(modules.size());
        for (Object module : modules) {
            Bundle bundle = new Bundle();
            // A non-String element throws ClassCastException.
            bundle.putString("module_name", (String) module);
            bundles.add(bundle);
        }
        return bundles;
    }
}
