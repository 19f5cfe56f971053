// Stand-in for media3's RtspHeaders: the headers of an RTSP message, by name.
package o2;

import java.util.Map;

public final class RtspHeaders {
    public final Map<String, String> a;

    public RtspHeaders(Map<String, String> headers) {
        this.a = headers;
    }
}
