// Stand-in for androidx ArchTaskExecutor: the one task executor, delegating to the default one.
package n;

public final class ArchTaskExecutor {
    private static final ArchTaskExecutor INSTANCE = new ArchTaskExecutor();
    public final DefaultTaskExecutor delegate = new DefaultTaskExecutor();

    public static ArchTaskExecutor getInstance() {
        return INSTANCE;
    }
}
