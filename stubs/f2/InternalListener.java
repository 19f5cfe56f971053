// Stand-in for media3's RTSP internal listener: the period or source it belongs to, and the session failure it was told of.
package f2;

import java.io.IOException;

public final class InternalListener {
    public final Object owner;
    public IOException failure;

    public InternalListener(Object owner) {
        this.owner = owner;
    }

    public void onSessionTimelineRequestFailed(String message, Throwable cause) {
        failure = new IOException(message, cause);
    }
}
