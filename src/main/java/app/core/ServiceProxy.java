/*
 * Gives the base proxy the binder and the asset-module protocol's interface descriptor.
 */
package app.core;

import android.os.IBinder;

/**
 * Sends asset-module calls to the service binder.
 */
public final class ServiceProxy extends com.google.android.gms.internal.play_billing.BaseProxy implements Service {
    public ServiceProxy(IBinder remote) {
        super(remote, "com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
    }
}
