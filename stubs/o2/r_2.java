// Stand-in for media3's RtspLoaderWrapper: a track's loadable and the loader that runs it.
package o2;

import android.os.SystemClock;

public final class r_2 {
    public static final class LoadInfo {
        public final f_2 b;

        LoadInfo(f_2 loadable) {
            this.b = loadable;
        }
    }

    // Stand-in for media3's Loader: starts one loadable and reports back to its callback.
    public static final class Loader {
        public f_2 a;
        public f2.h_2 c;

        public long f(f_2 loadable, f2.h_2 callback, int defaultMinRetryCount) {
            a = loadable;
            c = callback;
            return SystemClock.elapsedRealtime();
        }
    }

    public final LoadInfo a;
    public final Loader b = new Loader();
    public final s_2 c;

    public r_2(s_2 period, w track, int trackId, Object rtpDataChannelFactory) {
        this.c = period;
        this.a = new LoadInfo(new f_2(trackId, track));
    }
}
