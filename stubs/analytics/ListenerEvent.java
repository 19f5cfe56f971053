// Stand-in for media3's player listener calls, sent like the analytics ones.
package analytics;

public class ListenerEvent extends CollectorEvent {
    public ListenerEvent(int kind) {
        super(kind);
    }
}
