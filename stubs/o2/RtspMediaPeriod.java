// Stand-in for media3's RtspMediaPeriod: its loaders, its handler and its prepared state.
package o2;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public final class RtspMediaPeriod {
    public final Handler handler;
    public final f2.InternalListener internalListener = new f2.InternalListener(this);
    public final List rtspLoaderWrappers = new ArrayList();
    public final f2.InternalListener listener;
    public final Object rtpDataChannelFactory;
    public boolean prepared;

    /**
     * Unlike media3's RtspMediaPeriod, this constructor builds no RTSP client for the session.
     */
    public RtspMediaPeriod(Handler handler, Object rtpDataChannelFactory, RtspMediaSource source) {
        this.handler = handler;
        this.rtpDataChannelFactory = rtpDataChannelFactory;
        this.listener = new f2.InternalListener(source);
    }
}
