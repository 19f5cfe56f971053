/*
 * Immutable value that ChunkReader.buildEntry makes for each header it completes. The header bytes
 * are kept whole so the entry can be written back as read, and isStoredFile tells whether its data
 * goes to a file of its own.
 */
package app.assetpacks;

/**
 * One parsed local file header of a zip stream, or the start of its central directory when
 * isArchiveEnd is set. header holds the raw bytes read for it; dataLength is the compressed size.
 */
public final class ArchiveEntry {
    public final boolean isArchiveEnd;
    public final byte[] header;
    public final int compressionMethod;
    public final String name;
    public final long dataLength;

    public ArchiveEntry(boolean isArchiveEnd, byte[] header, int compressionMethod, String name, long dataLength) {
        this.isArchiveEnd = isArchiveEnd;
        this.header = header;
        this.compressionMethod = compressionMethod;
        this.name = name;
        this.dataLength = dataLength;
    }

    /** A stored (compression 0) file entry, not a directory: its data is extracted to a file. */
    public boolean isStoredFile() {
        // Example: "a/b.txt" with method 0 is a stored file; "a/" with method 0 is not, and
        // neither is any entry with method 8. A null name counts as a file.
        return compressionMethod == 0 && !(name != null && name.endsWith("/"));
    }
}
