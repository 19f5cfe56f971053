// Stand-in for media3's analytics listener calls: tells each listener the event and which call it is.
package analytics;

import util.ListenerList;

public class CollectorEvent implements ListenerList.Event {
    public final int kind;

    public CollectorEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(int eventFlag, ListenerList.Listener listener) {
        listener.onEvent(eventFlag, kind);
    }
}
