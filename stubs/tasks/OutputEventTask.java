// Stand-in for media3's "rendered first frame" analytics event (renamed): its time, video output and render time.
package tasks;

import events.EventInfo;

public class OutputEventTask {
    public final EventInfo eventInfo;
    public final Object output;
    public final long renderTimeMs;

    public OutputEventTask(EventInfo eventInfo, Object output, long renderTimeMs) {
        this.eventInfo = eventInfo;
        this.output = output;
        this.renderTimeMs = renderTimeMs;
    }
}
