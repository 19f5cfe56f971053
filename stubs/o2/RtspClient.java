// Stand-in for media3's RtspClient: the session state the RTSP responses change, and its PLAY request.
package o2;

import android.net.Uri;

public final class RtspClient {
    public final f2.InternalListener sessionInfoListener;
    public final Uri uri;
    public int state;
    public boolean hasUpdatedTimelineAndTracks;
    public boolean r;
    public long pendingSeekPositionUs = -9223372036854775807L;
    // The start of the last PLAY request, in ms; -1 before any.
    public long t = -1;

    public RtspClient(f2.InternalListener sessionInfoListener, Uri uri) {
        this.sessionInfoListener = sessionInfoListener;
        this.uri = uri;
    }

    public void startPlayback(long offsetMs) {
        // Only records the offset, where media3's client sends a PLAY request.
        t = offsetMs;
    }
}
