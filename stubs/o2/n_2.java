// Stand-in for media3's RtspClient: the session state the RTSP responses change, and its PLAY request.
package o2;

import android.net.Uri;

public final class n_2 {
    public final f2.h_2 a;
    public final Uri h;
    public int o;
    public boolean p;
    public boolean r;
    public long s = -9223372036854775807L;
    // The start of the last PLAY request, in ms; -1 before any.
    public long t = -1;

    public n_2(f2.h_2 sessionInfoListener, Uri uri) {
        this.a = sessionInfoListener;
        this.h = uri;
    }

    public void i(long offsetMs) {
        t = offsetMs;
    }
}
