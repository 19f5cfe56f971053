// Stand-in for okio's Source: reads bytes, -1 at the end.
package ce;

import java.io.IOException;

public interface Source {
    int read(byte[] buffer, int offset, int length) throws IOException;
}
