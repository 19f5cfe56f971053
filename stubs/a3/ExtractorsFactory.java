// Stand-in for media3's ExtractorsFactory: the candidate extractors for a stream.
package a3;

import android.net.Uri;

import java.util.Map;

public interface ExtractorsFactory {
    Extractor[] createExtractors(Uri uri, Map responseHeaders);
}
