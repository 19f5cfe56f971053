// Stand-in for the named byte source's suspending block: reads the file its owner names (kind 0 for a MediaItem, else a b_2).
package q9;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

public final class RunAsyncBlock implements Callable<Object> {
    private final Object owner;
    private final int kind;

    public RunAsyncBlock(Object owner, Object completion, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        String name = kind == 0 ? ((MediaItem) owner).getName() : ((b_2) owner).i();
        return Files.readAllBytes(new File(name).toPath());
    }
}
