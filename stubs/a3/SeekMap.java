// Stand-in for media3's SeekMap: where a stream can be sought.
package a3;

/**
 * Declares none of media3's isSeekable, getDurationUs or getSeekPoints.
 */
public interface SeekMap {
}
