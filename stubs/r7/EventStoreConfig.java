// Stand-in for datatransport's EventStoreConfig: the default one.
package r7;

public final class EventStoreConfig {
    public static final EventStoreConfig DEFAULT = new EventStoreConfig();
}
