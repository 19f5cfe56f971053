// Stand-in for Room's Migration: the schema change from one version to another.
package q4;

public abstract class a_2 {
    public final int startVersion;
    public final int endVersion;

    protected a_2(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void a(u4.b_2 db);
}
