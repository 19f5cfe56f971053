// Stand-in for media3's DataReader: reads bytes, -1 at the end.
package a2;

import java.io.IOException;

public interface ReadableSource {
    int read(byte[] buffer, int offset, int length) throws IOException;
}
