/*
 * Gives the base proxy the binder and the split-install protocol's interface descriptor.
 */
package app.core;

import android.os.IBinder;

/**
 * Sends split-install calls to the service binder.
 */
public final class UninstallServiceProxy extends com.google.android.gms.internal.play_billing.BaseProxy implements UninstallService {
    public UninstallServiceProxy(IBinder remote) {
        super(remote, "com.google.android.play.core.splitinstall.protocol.ISplitInstallService");
    }
}
