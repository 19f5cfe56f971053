// Stand-in for media3's ListenerSet.Event: an event applied to one listener.
package y1;

public interface ListenerSetEvent {
    void invoke(Object listener);
}
