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
}
