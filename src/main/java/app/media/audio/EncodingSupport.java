/*
 * Fixed table of surround encodings with the most channels each carries, e.g. AC3 up to 6.
 */
package app.media.audio;

import android.media.AudioFormat;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class EncodingSupport {
    // Surround encodings and the most channels each can carry.
    public static final Map<Integer, Integer> encodingMap;

    static {
        Map<Integer, Integer> map = new LinkedHashMap<>();
        map.put(AudioFormat.ENCODING_AC3, 6);
        map.put(AudioFormat.ENCODING_E_AC3, 8);
        map.put(AudioFormat.ENCODING_DTS, 10);
        map.put(AudioFormat.ENCODING_DTS_HD, 10);
        map.put(AudioFormat.ENCODING_DOLBY_TRUEHD, 8);
        map.put(AudioFormat.ENCODING_E_AC3_JOC, 16);
        // LinkedHashMap keeps insertion order when iterated; the unmodifiable view makes any put
        // throw.
        encodingMap = Collections.unmodifiableMap(map);
    }
}
