/*
 * Static-only helper: copy reads blocks into a buffer and writes each block out until input ends.
 */
package bytes;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies every remaining byte of a stream to another.
 */
public final class StreamCopier {
    private StreamCopier() {
    }

    public static long copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[8192];
        long copied = 0;
        int read;
        // Only -1 ends the loop; a read of 0 bytes loops again. Neither stream is flushed or
        // closed here.
        while ((read = input.read(buffer)) >= 0) {
            output.write(buffer, 0, read);
            copied += read;
        }
        // A long count holds totals past the int range.
        return copied;
    }
}
