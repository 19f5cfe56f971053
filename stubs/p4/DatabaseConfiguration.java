// Stand-in for Room's DatabaseConfiguration: where the database lives, its migrations and how a missing one is handled.
package p4;

import android.content.Context;

public final class DatabaseConfiguration {
    public final Context context;
    public final String name;
    public final c2.MigrationContainer migrationContainer;
    public final boolean requireMigration;
    public final boolean allowDestructiveMigrationOnDowngrade;

    public DatabaseConfiguration(Context context, String name, c2.MigrationContainer migrations,
            boolean requireMigration, boolean allowDestructiveMigrationOnDowngrade) {
        this.context = context;
        this.name = name;
        this.migrationContainer = migrations;
        this.requireMigration = requireMigration;
        this.allowDestructiveMigrationOnDowngrade = allowDestructiveMigrationOnDowngrade;
    }
}
