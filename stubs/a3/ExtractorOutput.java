// Stand-in for media3's ExtractorOutput: gives a track output per track, takes the seek map, and is told the tracks ended.
package a3;

public interface ExtractorOutput {
    TrackOutput track(int id, int type);

    void seekMap(SeekMap seekMap);

    void endTracks();
}
