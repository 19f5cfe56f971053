// Stand-in for media3's RtspLoaderWrapper: a track's loadable and the loader that runs it.
package o2;

import android.os.SystemClock;

public final class RtspLoaderWrapper {
    public static final class LoadInfo {
        public final RtpDataLoadable loadable;

        LoadInfo(RtpDataLoadable loadable) {
            this.loadable = loadable;
        }
    }

    // Stand-in for media3's Loader: starts one loadable and reports back to its callback.
    public static final class Loader {
        public RtpDataLoadable loadable;
        public f2.InternalListener callback;

        public long startLoading(RtpDataLoadable loadable, f2.InternalListener callback, int defaultMinRetryCount) {
            this.loadable = loadable;
            this.callback = callback;
            // Never runs the loadable or calls back, unlike media3's Loader, which loads on its
            // own thread.
            return SystemClock.elapsedRealtime();
        }
    }

    public final LoadInfo loadInfo;
    public final Loader loader = new Loader();
    public final RtspMediaPeriod period;

    public RtspLoaderWrapper(RtspMediaPeriod period, RtspMediaTrack track, int trackId, Object rtpDataChannelFactory) {
        this.period = period;
        this.loadInfo = new LoadInfo(new RtpDataLoadable(trackId, track));
    }
}
