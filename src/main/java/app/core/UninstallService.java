package app.core;

import android.os.IInterface;

/**
 * The Play Store's split-install service, reached through UninstallServiceProxy.
 */
public interface UninstallService extends IInterface {
}
