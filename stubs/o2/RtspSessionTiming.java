// Stand-in for media3's RtspSessionTiming: the start and stop times, in ms, of an SDP "npt" range.
package o2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Only the start and stop times are kept; media3's RtspSessionTiming also offers isLive and
 * getDurationMs.
 */
public final class RtspSessionTiming {
    private static final long TIME_UNSET = -9223372036854775807L;
    private static final Pattern RANGE = Pattern.compile("npt[:=]\\s*(now|[\\d.]+)\\s*-\\s*([\\d.]+)?\\s*");
    public static final RtspSessionTiming DEFAULT = new RtspSessionTiming(0, TIME_UNSET);
    public final long startTimeMs;
    public final long stopTimeMs;

    private RtspSessionTiming(long startTimeMs, long stopTimeMs) {
        this.startTimeMs = startTimeMs;
        this.stopTimeMs = stopTimeMs;
    }

    public static RtspSessionTiming parseTiming(String range) throws v1.ParserException {
        Matcher matcher = RANGE.matcher(range);
        try {
            if (matcher.matches()) {
                long start = matcher.group(1).equals("now") ? 0 : (long) (Double.parseDouble(matcher.group(1)) * 1000);
                long stop = matcher.group(2) == null ? TIME_UNSET : (long) (Double.parseDouble(matcher.group(2)) * 1000);
                return new RtspSessionTiming(start, stop);
            }
        } catch (NumberFormatException e) {
            throw new v1.ParserException(range, e);
        }
        throw new v1.ParserException(range, null);
    }
}
