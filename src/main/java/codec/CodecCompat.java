/*
 * Casts an untyped object to the platform PerformancePoint; another type throws
 * ClassCastException, and null passes through.
 */
package codec;

import android.media.MediaCodecInfo;

public final class CodecCompat {

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint asPerformancePoint(Object point) {
        return (MediaCodecInfo.VideoCapabilities.PerformancePoint) point;
    }
}
