// Stand-in for Room's MigrationContainer: the migrations by start version, then by end version.
package c2;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public final class MigrationContainer {
    public final Map<Integer, TreeMap<Integer, q4.Migration>> migrations = new HashMap<>();

    public MigrationContainer(q4.Migration... migrations) {
        for (q4.Migration migration : migrations) {
            this.migrations.computeIfAbsent(migration.startVersion, start -> new TreeMap<>()).put(migration.endVersion, migration);
        }
    }
}
