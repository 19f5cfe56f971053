// Stand-in for androidx InputContentInfoCompat's implementation: the content, its description and link.
package t0;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfoSource {
    Uri getUri();

    ClipDescription getDescription();

    Uri getFallbackUri();

    Object getExtra();

    void release();
}
