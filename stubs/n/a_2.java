// Stand-in for androidx ArchTaskExecutor: the one task executor, delegating to the default one.
package n;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();
    public final b_2 q = new b_2();

    public static a_2 G() {
        return INSTANCE;
    }
}
