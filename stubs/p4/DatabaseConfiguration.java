// Stand-in for Room's DatabaseConfiguration: where the database lives, its migrations and how a missing one is handled.
package p4;

import android.content.Context;

public final class DatabaseConfiguration {
    public final Context a;
    public final String b;
    public final c2.MigrationContainer d;
    public final boolean g;
    public final boolean h;

    public DatabaseConfiguration(Context context, String name, c2.MigrationContainer migrations,
            boolean requireMigration, boolean allowDestructiveMigrationOnDowngrade) {
        this.a = context;
        this.b = name;
        this.d = migrations;
        this.g = requireMigration;
        this.h = allowDestructiveMigrationOnDowngrade;
    }
}
