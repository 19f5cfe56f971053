// Stand-in for ExoPlayer's player (renamed): its analytics collector, current video output and listeners.
package playback;

import events.EventCollector;
import listeners.ListenerEventTask;

import java.util.ArrayList;
import java.util.List;

public class PlaybackEngine {
    public static final class Listeners {
        public final List<Integer> sent = new ArrayList<>();

        public void sendEvent(int eventFlag, ListenerEventTask event) {
            // Only records the flag, where media3's ListenerSet calls each listener.
            sent.add(eventFlag);
        }
    }

    public final EventCollector eventCollector = new EventCollector();
    public final Listeners listeners = new Listeners();
    public Object currentOutput;
}
