// Stand-in for datatransport's SQLiteEventStore: built from its clocks, config, schema manager and package name.
package r7;

public final class f_2 {
    public final o4.b_2 a;
    public final o4.d_2 b;
    public final a_2 c;
    public final h_2 d;
    public final dc.a_2 e;

    public f_2(o4.b_2 wallClock, o4.d_2 clock, a_2 config, h_2 schemaManager, dc.a_2 packageName) {
        this.a = wallClock;
        this.b = clock;
        this.c = config;
        this.d = schemaManager;
        this.e = packageName;
    }
}
