// Stand-in for media3's RtspMediaPeriod: its loaders, its handler and its prepared state.
package o2;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public final class RtspMediaPeriod {
    public final Handler b;
    public final f2.InternalListener c = new f2.InternalListener(this);
    public final List e = new ArrayList();
    public final f2.InternalListener g;
    public final Object h;
    public boolean i;

    public RtspMediaPeriod(Handler handler, Object rtpDataChannelFactory, RtspMediaSource source) {
        this.b = handler;
        this.h = rtpDataChannelFactory;
        this.g = new f2.InternalListener(source);
    }
}
