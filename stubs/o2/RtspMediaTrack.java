// Stand-in for media3's RtspMediaTrack: a media section of the session, with the headers and URI it came with.
package o2;

import android.net.Uri;

public final class RtspMediaTrack {
    public final RtspHeaders a;
    public final MediaDescription b;
    public final Uri c;

    public RtspMediaTrack(RtspHeaders headers, MediaDescription mediaDescription, Uri uri) {
        this.a = headers;
        this.b = mediaDescription;
        this.c = uri;
    }
}
