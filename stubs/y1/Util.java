// Stand-in for media3's Util: time unit conversion keeping the unset marker, and a handler on the current looper.
package y1;

import android.os.Handler;
import android.os.Looper;

public final class Util {
    private static final long TIME_UNSET = -9223372036854775807L;

    public static long msToUs(long timeMs) {
        // media3 also passes its end-of-source marker, Long.MIN_VALUE, through unchanged.
        return timeMs == TIME_UNSET ? TIME_UNSET : timeMs * 1000;
    }

    public static long usToMs(long timeUs) {
        return timeUs == TIME_UNSET ? TIME_UNSET : timeUs / 1000;
    }

    public static Handler createHandlerForCurrentLooper(Handler.Callback callback) {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper(), callback);
    }
}
