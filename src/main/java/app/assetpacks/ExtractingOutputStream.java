/*
 * Splits a streamed archive, entry by entry, as bytes are written. A ChunkReader parses each entry
 * header. Stored file entries are written as files under outputDir, while other entries' headers
 * and data go to the sink at their byte offsets. After the archive-end entry, every later byte
 * goes to the sink unparsed.
 */
package app.assetpacks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ExtractingOutputStream extends OutputStream {
    public final ChunkReader buffer = new ChunkReader();
    public FileOutputStream currentFile;
    public ArchiveEntry currentEntry;
    public final ChunkSink sink;
    /**
     * Bytes of the current entry's data not yet consumed; zero means the next header must be
     * parsed.
     */
    public long remaining;
    /**
     * Stays zero until the archive-end entry; from then on it is the sink offset for trailing
     * bytes.
     */
    public long written;
    public final File outputDir;

    public ExtractingOutputStream(File outputDir, ChunkSink sink) {
        this.outputDir = outputDir;
        this.sink = sink;
    }

    private File resolveEntryFile(String name) throws IOException {
        File outFile = new File(outputDir, name);
        String base = outputDir.getCanonicalPath();
        // Without the trailing separator, a sibling such as "/out2/x" would pass the prefix check
        // against "/out".
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        // Canonical paths resolve ".." and links, so entry names cannot escape outputDir.
        if (!outFile.getCanonicalPath().startsWith(base)) {
            throw new IOException("Entry is outside of the target directory: " + name);
        }
        return outFile;
    }

    @Override
    public final void write(int b) throws IOException {
        write(new byte[]{(byte) b}, 0, 1);
    }

    @Override
    public final void write(byte[] bytes) throws IOException {
        write(bytes, 0, bytes.length);
    }

    @Override
    public final void write(byte[] b, int off, int len) throws IOException {
        int written;
        int off2 = off;
        int len2 = len;
        while (len2 > 0) {
            // No entry in progress: parse the next entry header first.
            if (this.remaining == 0 && this.written == 0) {
                // feed returns the number of bytes it used; -1 ends this call before any entry is
                // built.
                int before = this.buffer.feed(off2, len2, b);
                if (before == -1) {
                    return;
                }
                off2 += before;
                len2 -= before;
                this.currentEntry = this.buffer.buildEntry();
                if (currentEntry.isArchiveEnd) {
                    this.remaining = 0L;
                    sink.writeHeader(currentEntry.header.length, currentEntry.header);
                    this.written = currentEntry.header.length;
                } else if (!currentEntry.isStoredFile()) {
                    sink.writeHeader(currentEntry.header.length, currentEntry.header);
                    this.remaining = currentEntry.dataLength;
                } else {
                    sink.writeExtractedHeader(currentEntry.header);
                    File outFile = resolveEntryFile(this.currentEntry.name);
                    outFile.getParentFile().mkdirs();
                    this.remaining = currentEntry.dataLength;
                    this.currentFile = new FileOutputStream(outFile);
                }
            }
            if (currentEntry.name != null) {
                // Because remaining and written are still zero here, continue goes back to header
                // parsing at the same offset.
                if (currentEntry.name.endsWith("/") && this.remaining == 0) {
                    continue;
                }
            }
            if (currentEntry.isArchiveEnd) {
                sink.writeData(this.written, b, off2, len2);
                // Keeping written above zero means the header branch never runs again.
                this.written += len2;
                written = len2;
            } else {
                boolean stored;
                if (currentEntry.isStoredFile()) {
                    stored = true;
                } else {
                    stored = false;
                }
                if (stored) {
                    // The clamp keeps the next entry's bytes out of this file; those bytes loop
                    // back to header parsing once remaining reaches zero.
                    written = (int) Math.min(len2, this.remaining);
                    currentFile.write(b, off2, written);
                    this.remaining -= written;
                    if (this.remaining == 0) {
                        this.currentFile.close();
                    }
                } else {
                    written = (int) Math.min(len2, this.remaining);
                    // Offset = header length plus data already sent. For example, a 30-byte header
                    // with 100 data bytes gives 30 first; after 40 bytes it gives 70.
                    sink.writeData(currentEntry.header.length + currentEntry.dataLength - this.remaining, b, off2, written);
                    this.remaining -= written;
                }
            }
            len2 -= written;
            off2 += written;
        }
    }

    @Override
    public final void close() throws IOException {
        // Closes only the current entry's file; the sink is left open.
        if (this.currentFile != null) {
            this.currentFile.close();
        }
    }
}
