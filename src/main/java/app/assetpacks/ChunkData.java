/*
 * Immutable record for one extracted chunk: id and name go to the superclass, and the other fields
 * locate the chunk within its session and slice. The stream is an AutoCloseInputStream, so closing
 * it also closes the underlying file descriptor, which falls to whoever reads it.
 */
package app.assetpacks;

import android.os.ParcelFileDescriptor;

public final class ChunkData extends androidx.datastore.preferences.protobuf.ExtractionRecord {
    public final int sessionId;
    public final long offset;
    public final int chunkIndex;
    public final long size;
    public final int status;
    public final String sliceId;
    public final long length;
    public final ParcelFileDescriptor.AutoCloseInputStream stream;

    public ChunkData(int id, String name, int sessionId, long offset, int chunkIndex, long size, int status, String sliceId, long length, ParcelFileDescriptor.AutoCloseInputStream stream) {
        super(id, name);
        this.sessionId = sessionId;
        this.offset = offset;
        this.chunkIndex = chunkIndex;
        this.size = size;
        this.status = status;
        this.sliceId = sliceId;
        this.length = length;
        this.stream = stream;
    }

}
