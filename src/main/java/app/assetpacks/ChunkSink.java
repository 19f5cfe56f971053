/*
 * Builds the slice file by appending each entry's header and then writing its data at offsets
 * within that entry. writeHeader (or writeExtractedHeader) must come first for each entry, because
 * it sets entryStart, which writeData then counts from.
 */
package app.assetpacks;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Appends the parts of a zip stream that are not extracted to the slice file. Each header starts
 * a new entry at the end of the file; data offsets count from the start of that entry.
 */
public final class ChunkSink {
    public final File file;
    public long entryStart;

    public ChunkSink(File file) {
        this.file = file;
    }

    public void writeHeader(int length, byte[] header) throws IOException {
        // The entry starts at the current file end, so headers always append after everything
        // written so far.
        this.entryStart = file.length();
        write(entryStart, header, 0, length);
    }

    /**
     * The header of an entry whose data was extracted to its own file; only the header is kept.
     */
    public void writeExtractedHeader(byte[] header) throws IOException {
        writeHeader(header.length, header);
    }

    public void writeData(long offset, byte[] b, int off, int len) throws IOException {
        // Example: an entry starting at 1000 with data offset 30 is written at byte 1030.
        write(entryStart + offset, b, off, len);
    }

    private void write(long position, byte[] b, int off, int len) throws IOException {
        // Each write opens and closes the file, so no handle stays open between calls.
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.seek(position);
            out.write(b, off, len);
        }
    }
}
