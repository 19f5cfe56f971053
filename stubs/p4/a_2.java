// Stand-in for Room's DatabaseConfiguration: where the database lives, its migrations and how a missing one is handled.
package p4;

import android.content.Context;

public final class a_2 {
    public final Context a;
    public final String b;
    public final c2.b_2 d;
    public final boolean g;
    public final boolean h;

    public a_2(Context context, String name, c2.b_2 migrations, boolean requireMigration,
            boolean allowDestructiveMigrationOnDowngrade) {
        this.a = context;
        this.b = name;
        this.d = migrations;
        this.g = requireMigration;
        this.h = allowDestructiveMigrationOnDowngrade;
    }
}
