// Stand-in for datatransport's SQLiteEventStore: built from its clocks, config, schema manager and package name.
package r7;

public final class SQLiteEventStore {
    public final o4.WallTimeClock a;
    public final o4.UptimeClock b;
    public final EventStoreConfig c;
    public final SchemaManager d;
    public final dc.Provider e;

    public SQLiteEventStore(o4.WallTimeClock wallClock, o4.UptimeClock clock, EventStoreConfig config, SchemaManager schemaManager, dc.Provider packageName) {
        this.a = wallClock;
        this.b = clock;
        this.c = config;
        this.d = schemaManager;
        this.e = packageName;
    }
}
