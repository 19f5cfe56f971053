// Stand-in for media3's RtspMediaTrack: a media section of the session, with the headers and URI it came with.
package o2;

import android.net.Uri;

public final class w {
    public final o_2 a;
    public final c_2 b;
    public final Uri c;

    public w(o_2 headers, c_2 mediaDescription, Uri uri) {
        this.a = headers;
        this.b = mediaDescription;
        this.c = uri;
    }
}
