package app.core;

import android.os.IInterface;

/**
 * The Play Store's asset-module service, reached through ServiceProxy.
 */
public interface Service extends IInterface {
}
