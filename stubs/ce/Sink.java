// Stand-in for okio's Sink: writes bytes.
package ce;

import java.io.IOException;

public interface Sink {
    void write(byte[] buffer, int offset, int length) throws IOException;
}
