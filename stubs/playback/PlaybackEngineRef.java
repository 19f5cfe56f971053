// Stand-in for ExoPlayer's component listener (renamed): the player it belongs to.
package playback;

public class PlaybackEngineRef {
    public final PlaybackEngine engine;

    public PlaybackEngineRef(PlaybackEngine engine) {
        this.engine = engine;
    }
}
