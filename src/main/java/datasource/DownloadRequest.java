/*
 * Immutable request parameters. The body array and the headers map are stored by reference, so a
 * change made to them after construction shows here.
 */
package datasource;

import android.net.Uri;

import java.util.Map;

/** What to load: the uri, the HTTP method (1 = GET), body, headers, the byte range and the cache key. */
public final class DownloadRequest {
    public final Uri uri;
    public final int httpMethod;
    public final byte[] body;
    public final Map headers;
    /**
     * The offset of the first byte to load.
     */
    public final long position;
    public final long length;
    public final String key;
    public final int flags;

    public DownloadRequest(Uri uri, int httpMethod, byte[] body, Map headers, long position, long length, String key, int flags) {
        this.uri = uri;
        this.httpMethod = httpMethod;
        this.body = body;
        this.headers = headers;
        this.position = position;
        this.length = length;
        this.key = key;
        this.flags = flags;
    }
}
