// Stand-in for media3's analytics collector: keeps each event's time and sends the event to its listeners.
package analytics;

import android.os.SystemClock;

import java.util.HashMap;

import util.ListenerList;

public class EventCollector {
    public final ListenerList listeners = new ListenerList();
    public final HashMap<Integer, Long> eventTimes = new HashMap<>();

    /**
     * Only elapsed realtime; media3's EventTime also carries timeline state.
     */
    public Long createEventTime() {
        return SystemClock.elapsedRealtime();
    }

    public void sendEvent(Long eventTime, int eventId, ListenerList.Event event) {
        eventTimes.put(eventId, eventTime);
        listeners.dispatch(eventId, event);
    }
}
