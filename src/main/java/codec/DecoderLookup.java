/*
 * Lists the platform decoders for a MIME type and gives a second type to look up for the same
 * track. getDecoders walks every codec the platform reports and keeps the decoders that declare
 * the type and meet the secure and tunneling needs. Each kept decoder is wrapped in a DecoderInfo
 * with its capabilities.
 */
package codec;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.util.ArrayList;
import java.util.List;

import format.TrackFormat;

public final class DecoderLookup {

    // The platform's decoders for the type, in list order; secure and tunneling ask for decoders
    // with that feature, and without secure those that require it are left out.
    public static List getDecoders(String mimeType, boolean secure, boolean tunneling)
            throws DecoderQueryException {
        List<DecoderInfo> decoders = new ArrayList<>();
        try {
            // ALL_CODECS also lists codecs meant only for special uses, not just the regular ones.
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
                if (info.isEncoder()) continue;
                for (String type : info.getSupportedTypes()) {
                    // The type match ignores case, e.g. "VIDEO/AVC" matches "video/avc".
                    if (!type.equalsIgnoreCase(mimeType)) continue;
                    // Capabilities are fetched with the codec's own spelling of the type.
                    MediaCodecInfo.CodecCapabilities caps = info.getCapabilitiesForType(type);
                    String securePlayback = MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback;
                    if (secure ? caps.isFeatureSupported(securePlayback) : !caps.isFeatureRequired(securePlayback)) {
                        if (!tunneling || caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_TunneledPlayback)) {
                            decoders.add(new DecoderInfo(info.getName(), caps));
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            // Platform failures reach the caller as the checked exception with the cause attached,
            // and no partial list is returned.
            throw new DecoderQueryException(e);
        }
        return decoders;
    }

    // Joint-object E-AC-3 can also be decoded as plain E-AC-3; other types have no alternative.
    public static String alternativeMimeType(TrackFormat format) {
        // This comparison is case-sensitive, so "Audio/EAC3-JOC" gives null unless it was
        // lower-cased first.
        return "audio/eac3-joc".equals(format.mimeType) ? "audio/eac3" : null;
    }
}
