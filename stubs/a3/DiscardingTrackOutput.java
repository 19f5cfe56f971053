// Stand-in for media3's DiscardingTrackOutput: a track output that keeps nothing.
package a3;

/**
 * Empty here; media3's accepts formats and skips the sample bytes.
 */
public final class DiscardingTrackOutput implements TrackOutput {
}
