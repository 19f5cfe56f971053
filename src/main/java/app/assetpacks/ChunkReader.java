/*
 * Rebuilds zip local file headers from a stream whose writes may split a header anywhere. feed
 * grows the number of bytes it wants in stages: 4 for the signature, then the 30-byte fixed part,
 * then that plus the name and extra field lengths. feed reports how many of the bytes given
 * finished the header; buildEntry must be called next, because it turns the bytes into an
 * ArchiveEntry and resets for the next header.
 */
package app.assetpacks;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Collects a zip local file header that may arrive split over several writes. Any other signature
 * ends the entries: its four bytes make the archive-end header.
 */
public final class ChunkReader {
    private static final int LOCAL_HEADER = 0x04034b50;
    private static final int FIXED_LENGTH = 30;
    private final ByteArrayOutputStream header = new ByteArrayOutputStream();
    /**
     * Bytes the header currently needs: 4, then 30, then 30 plus the name and extra lengths.
     */
    private int needed = 4;

    /**
     * Takes header bytes from b[off, off + len). Returns how many completed the header, or -1 when
     * all were taken and more are needed.
     */
    public int feed(int off, int len, byte[] b) {
        int taken = 0;
        while (taken < len) {
            // Takes no more than the current stage still needs, so bytes of the following data are
            // never swallowed into the header.
            int count = Math.min(len - taken, needed - header.size());
            header.write(b, off + taken, count);
            taken += count;
            if (header.size() < needed) {
                continue;
            }
            byte[] bytes = header.toByteArray();
            // Any other signature means no more local entries; those four bytes alone are returned
            // as the archive-end header.
            if (needed == 4 && readInt(bytes, 0) != LOCAL_HEADER) {
                return taken;
            }
            if (needed == 4) {
                needed = FIXED_LENGTH;
            } else if (needed == FIXED_LENGTH && readShort(bytes, 26) + readShort(bytes, 28) > 0) {
                needed = FIXED_LENGTH + readShort(bytes, 26) + readShort(bytes, 28);
            } else {
                // Reached when the fixed part has no name or extra field, or when the full
                // variable length is in.
                return taken;
            }
        }
        return -1;
    }

    /**
     * Builds the entry of the completed header and starts over for the next one.
     */
    public ArchiveEntry buildEntry() {
        byte[] bytes = header.toByteArray();
        header.reset();
        needed = 4;
        if (readInt(bytes, 0) != LOCAL_HEADER) {
            return new ArchiveEntry(true, bytes, 0, null, 0);
        }
        String name = new String(bytes, FIXED_LENGTH, readShort(bytes, 26), StandardCharsets.UTF_8);
        // Offset 8 is the compression method and offset 18 the compressed size; masking reads the
        // size as unsigned, so 0xFFFFFFFF becomes 4294967295 and not -1.
        return new ArchiveEntry(false, bytes, readShort(bytes, 8), name, readInt(bytes, 18) & 0xffffffffL);
    }

    private static int readShort(byte[] b, int at) {
        // Little-endian, as zip headers are: bytes 0x34, 0x12 give 0x1234.
        return (b[at] & 0xff) | (b[at + 1] & 0xff) << 8;
    }

    private static int readInt(byte[] b, int at) {
        return readShort(b, at) | readShort(b, at + 2) << 16;
    }
}
