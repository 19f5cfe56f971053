// Stand-in for media3's video renderer event dispatcher (renamed): reaches the player through its listener.
package callbacks;

import playback.PlaybackEngineRef;

public class EngineListener {
    public final PlaybackEngineRef engineRef;

    public EngineListener(PlaybackEngineRef engineRef) {
        this.engineRef = engineRef;
    }
}
