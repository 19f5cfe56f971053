// Stand-in for media3's ListenerSet: events reach every listener until the list is released.
package util;

import java.util.ArrayList;

public class ListenerList {
    public final ArrayList<Listener> listeners = new ArrayList<>();
    public boolean released;

    /**
     * Delivers at once; media3 queues events and sends them on flushEvents.
     */
    public void dispatch(int eventFlag, Event event) {
        if (!released) {
            for (Listener listener : new ArrayList<>(listeners)) {
                event.invoke(eventFlag, listener);
            }
        }
    }

    public void release() {
        released = true;
        listeners.clear();
    }

    public interface Listener {
        void onEvent(int eventFlag, int kind);
    }

    public interface Event {
        void invoke(int eventFlag, Listener listener);
    }
}
