// Stand-in for media3's RtspMediaPeriod: its loaders, its handler and its prepared state.
package o2;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public final class s_2 {
    public final Handler b;
    public final f2.h_2 c = new f2.h_2(this);
    public final List e = new ArrayList();
    public final f2.h_2 g;
    public final Object h;
    public boolean i;

    public s_2(Handler handler, Object rtpDataChannelFactory, v_2 source) {
        this.b = handler;
        this.h = rtpDataChannelFactory;
        this.g = new f2.h_2(source);
    }
}
