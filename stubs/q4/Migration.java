// Stand-in for Room's Migration: the schema change from one version to another.
package q4;

public abstract class Migration {
    public final int startVersion;
    public final int endVersion;

    protected Migration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void migrate(u4.FrameworkSQLiteDatabase db);
}
