// Stand-in for WorkManager's two-column entities (Dependency, Preference, WorkName, WorkTag): the two values in column order.
package u5;

public final class TwoColumnEntity {
    public final String first;
    public final Object second;

    public TwoColumnEntity(String first, Object second) {
        this.first = first;
        this.second = second;
    }
}
