/*
 * Immutable pairing of a decoder's name with the capabilities it reports for one MIME type.
 */
package codec;

import android.media.MediaCodecInfo;

public final class DecoderInfo {
    public final String name;
    public final MediaCodecInfo.CodecCapabilities capabilities;

    public DecoderInfo(String name, MediaCodecInfo.CodecCapabilities capabilities) {
        this.name = name;
        this.capabilities = capabilities;
    }
}
