// Stand-in for media3's DataSourceInputStream: the stream a manifest parser reads.
package a2;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * Wraps the given stream directly; media3's opens its DataSource only on the first read.
 */
public class DataSourceInputStream extends FilterInputStream {
    public DataSourceInputStream(InputStream in) {
        super(in);
    }
}
