/*
 * Maps audio encodings to the first API level that has them, and channel counts to AudioFormat
 * output masks. Both are plain switches; the only runtime check is the SDK test for ten channels.
 */
package util;

import android.media.AudioFormat;
import android.os.Build;

public final class ChannelConstants {

    // The API level whose AudioFormat first has the encoding; unknown encodings never qualify.
    public static int minSdkForEncoding(int encoding) {
        switch (encoding) {
            case AudioFormat.ENCODING_PCM_16BIT:
                return 3;
            case AudioFormat.ENCODING_AC3:
            case AudioFormat.ENCODING_E_AC3:
                return 21;
            case AudioFormat.ENCODING_DTS:
            case AudioFormat.ENCODING_DTS_HD:
                return 23;
            case AudioFormat.ENCODING_DOLBY_TRUEHD:
                return 25;
            case AudioFormat.ENCODING_E_AC3_JOC:
                return 28;
            default:
                // Integer.MAX_VALUE exceeds every SDK_INT, so any >= comparison against it is
                // false.
                return Integer.MAX_VALUE;
        }
    }

    // The output channel mask for a channel count, or 0 when there is none.
    public static int channelMaskFor(int channels) {
        switch (channels) {
            case 1:
                return AudioFormat.CHANNEL_OUT_MONO;
            case 2:
                return AudioFormat.CHANNEL_OUT_STEREO;
            case 3:
                // Odd counts add a center channel to the even layout: 3 is stereo plus front
                // center, 5 is quad plus front center, and 7 is 5.1 plus back center.
                return AudioFormat.CHANNEL_OUT_STEREO | AudioFormat.CHANNEL_OUT_FRONT_CENTER;
            case 4:
                return AudioFormat.CHANNEL_OUT_QUAD;
            case 5:
                return AudioFormat.CHANNEL_OUT_QUAD | AudioFormat.CHANNEL_OUT_FRONT_CENTER;
            case 6:
                return AudioFormat.CHANNEL_OUT_5POINT1;
            case 7:
                return AudioFormat.CHANNEL_OUT_5POINT1 | AudioFormat.CHANNEL_OUT_BACK_CENTER;
            case 8:
                return AudioFormat.CHANNEL_OUT_7POINT1_SURROUND;
            case 10:
                // Ten channels need the 5.1.4 mask from API 32, so earlier devices get 0. Counts
                // of 9, 0, negatives or above 10 fall to the default and also get 0.
                return Build.VERSION.SDK_INT >= 32 ? AudioFormat.CHANNEL_OUT_5POINT1POINT4 : 0;
            default:
                return 0;
        }
    }
}
