/*
 * Sends calls to the asset-module service over a binder. Two ServiceConnectionManager instances
 * each wrap their own ServiceProxy on the same binder: one for calls, one for keep-alive. Every
 * request carries createBundle's metadata, and createPacksBundle adds the pack versions.
 * notifyModuleCompleted registers a fresh completion as pending and then runs its task at once on
 * the caller's thread.
 */
package app.assetpacks;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import app.core.ServiceConnectionManager;
import app.core.ServiceProxy;
import app.logging.Logger;
import app.tasks.TaskCompletion;

import java.util.HashMap;

/**
 * Client of the Play Store's asset-module service. Calls go out through serviceManager; keep-alive
 * calls through keepAliveManager.
 */
public final class AssetPackService {
    /**
     * Logs at INFO and above only; Logger drops debug and verbose messages.
     */
    public static final Logger LOGGER = new Logger("AssetPackService", Log.INFO);
    public final String packageName;
    public final ServiceConnectionManager serviceManager;
    public final ServiceConnectionManager keepAliveManager;

    public AssetPackService(Context context, IBinder service) {
        this.packageName = context.getPackageName();
        this.serviceManager = new ServiceConnectionManager(new ServiceProxy(service));
        this.keepAliveManager = new ServiceConnectionManager(new ServiceProxy(service));
    }

    /**
     * Metadata sent with every call.
     */
    public static Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("playcore_version_code", 11003);
        return bundle;
    }

    /**
     * Metadata plus the installed version of each pack, by pack name.
     */
    public static Bundle createPacksBundle(HashMap packVersions) {
        // Starts from createBundle so the version code is always present alongside pack_versions.
        Bundle bundle = createBundle();
        bundle.putSerializable("pack_versions", packVersions);
        return bundle;
    }

    public void notifyModuleCompleted(int sessionId, int retries, String module) {
        // The same completion is given to the task twice and to submit, so the manager tracks the
        // task's outcome as pending.
        TaskCompletion completion = new TaskCompletion();
        serviceManager.submit(new ModuleCompletedTask(this, completion, sessionId, module, completion, retries), completion);
    }
}
