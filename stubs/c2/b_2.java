// Stand-in for Room's MigrationContainer: the migrations by start version, then by end version.
package c2;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public final class b_2 {
    public final Map<Integer, TreeMap<Integer, q4.a_2>> a = new HashMap<>();

    public b_2(q4.a_2... migrations) {
        for (q4.a_2 migration : migrations) {
            a.computeIfAbsent(migration.startVersion, start -> new TreeMap<>()).put(migration.endVersion, migration);
        }
    }
}
