// Stand-in for media3's RTSP internal listener: the period or source it belongs to, and the session failure it was told of.
package f2;

import java.io.IOException;

public final class InternalListener {
    public final Object b;
    public IOException a;

    public InternalListener(Object owner) {
        this.b = owner;
    }

    public void e(String message, Throwable cause) {
        a = new IOException(message, cause);
    }
}
