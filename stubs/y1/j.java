// Stand-in for media3's ListenerSet.Event (R8 name): an event applied to one listener.
package y1;

public interface j {
    void a(Object listener);
}
