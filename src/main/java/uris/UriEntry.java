/*
 * Both fields are final and set once, in the constructor.
 */
package uris;

import android.net.Uri;

/** A content uri to watch, and whether changes below it count too. */
public final class UriEntry {
    public final boolean descendants;
    public final Uri uri;

    public UriEntry(boolean descendants, Uri uri) {
        this.descendants = descendants;
        this.uri = uri;
    }
}
