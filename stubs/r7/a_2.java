// Stand-in for datatransport's EventStoreConfig: the default one.
package r7;

public final class a_2 {
    public static final a_2 f = new a_2();
}
