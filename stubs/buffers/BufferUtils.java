// Stand-in for androidx.core's TypefaceCompatUtil.mmap and emoji2's metadata reader, which here keeps the bytes.
package buffers;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class BufferUtils {
    private BufferUtils() {
    }

    /** The whole file behind the uri, mapped read-only; null when it can't be opened. */
    public static MappedByteBuffer mmap(Context context, Uri uri) {
        try (FileInputStream input = (FileInputStream) context.getContentResolver().openInputStream(uri)) {
            FileChannel channel = input.getChannel();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Nothing is parsed; emoji2's reader builds a MetadataList from the font's emoji metadata
     * table.
     */
    public static ByteBuffer readMetadata(MappedByteBuffer buffer) {
        return buffer.asReadOnlyBuffer();
    }
}
