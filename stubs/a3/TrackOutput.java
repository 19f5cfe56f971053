// Stand-in for media3's TrackOutput: where a track's samples go.
package a3;

/**
 * Lacks media3's format, sampleData and sampleMetadata calls.
 */
public interface TrackOutput {
}
