// Stand-in for datatransport's EventStoreConfig: the default one.
package r7;

public final class EventStoreConfig {
    public static final EventStoreConfig f = new EventStoreConfig();
}
