// Stand-in for media3's analytics collector (renamed): keeps the events sent to its listeners.
package events;

import tasks.OutputEventTask;

import java.util.ArrayList;
import java.util.List;

public class EventCollector {
    public final List<OutputEventTask> sent = new ArrayList<>();

    public EventInfo currentEventInfo() {
        return new EventInfo();
    }

    public void sendEvent(EventInfo eventInfo, int eventFlag, OutputEventTask event) {
        // Only records the event; media3 delivers it to every listener.
        sent.add(event);
    }
}
