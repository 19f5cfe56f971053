// Stand-in for WorkManager's two-column entities (Dependency, Preference, WorkName, WorkTag): the two values in column order.
package u5;

public final class c_2 {
    public final String a;
    public final Object b;

    public c_2(String first, Object second) {
        this.a = first;
        this.b = second;
    }
}
