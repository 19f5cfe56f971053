// Stand-in for media3's ParsingLoadable.Parser: parses what was loaded from a URI.
package w2;

import android.net.Uri;

import java.io.IOException;

public interface Parser {
    Object parse(Uri uri, a2.DataSourceInputStream input) throws IOException;
}
