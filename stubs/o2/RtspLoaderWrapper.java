// Stand-in for media3's RtspLoaderWrapper: a track's loadable and the loader that runs it.
package o2;

import android.os.SystemClock;

public final class RtspLoaderWrapper {
    public static final class LoadInfo {
        public final RtpDataLoadable b;

        LoadInfo(RtpDataLoadable loadable) {
            this.b = loadable;
        }
    }

    // Stand-in for media3's Loader: starts one loadable and reports back to its callback.
    public static final class Loader {
        public RtpDataLoadable a;
        public f2.InternalListener c;

        public long f(RtpDataLoadable loadable, f2.InternalListener callback, int defaultMinRetryCount) {
            a = loadable;
            c = callback;
            return SystemClock.elapsedRealtime();
        }
    }

    public final LoadInfo a;
    public final Loader b = new Loader();
    public final RtspMediaPeriod c;

    public RtspLoaderWrapper(RtspMediaPeriod period, RtspMediaTrack track, int trackId, Object rtpDataChannelFactory) {
        this.c = period;
        this.a = new LoadInfo(new RtpDataLoadable(trackId, track));
    }
}
