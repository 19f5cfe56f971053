// Stand-in for media3's Util device line: device, model, manufacturer and API level.
package util;

import android.os.Build;

public final class PlatformInfo {
    public static final String deviceDescription =
            Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    private PlatformInfo() {
    }
}
