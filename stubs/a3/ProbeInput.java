// Stand-in for media3's DefaultExtractorInput: peeks ahead of position, keeping the peeked bytes for the next reader.
package a3;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public final class ProbeInput {
    private final a2.ReadableSource source;
    private byte[] peeked = new byte[0];
    public long position;
    public int peekPosition;

    /**
     * The length is dropped here; media3's DefaultExtractorInput keeps it as the stream length
     * that getLength() returns.
     */
    public ProbeInput(a2.ReadableSource source, long position, long length) {
        this.source = source;
        this.position = position;
    }

    // Copies the next length bytes after the peek position into target; EOFException if the stream ends first.
    public void peekFully(byte[] target, int offset, int length) throws IOException {
        int end = peekPosition + length;
        if (peeked.length < end) {
            int filled = peeked.length;
            peeked = Arrays.copyOf(peeked, end);
            while (filled < end) {
                int read = source.read(peeked, filled, end - filled);
                if (read < 0) {
                    peeked = Arrays.copyOf(peeked, filled);
                    throw new EOFException();
                }
                filled += read;
            }
        }
        System.arraycopy(peeked, peekPosition, target, offset, length);
        peekPosition = end;
    }
}
