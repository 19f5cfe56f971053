// Stand-in for media3's ExtractorOutput: where the chosen extractor sends its tracks.
package s2;

/**
 * Empty here; media3's ExtractorOutput declares track, endTracks and seekMap.
 */
public interface OutputSink {
}
