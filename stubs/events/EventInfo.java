// Stand-in for media3's analytics event time (renamed).
package events;

public class EventInfo {
}
