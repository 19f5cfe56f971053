/*
 * Runs DeliverCopyTask against a ProviderHolder with one listener and checks what the listener
 * receives: a CopyResult whose index and count are the task's values and whose other fields come
 * from the update.
 */
package tasks;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.*;

public class DeliverCopyTaskTest {
    @Test
    public void deliversCopyWithIndexAndCountReplaced() {
        List<String> modules = Arrays.asList("base");
        CopyResult update = new CopyResult(7, 1, 0, 10L, 20L, modules, modules, null, modules);
        ProviderHolder holder = new ProviderHolder();
        List<CopyResult> delivered = new ArrayList<>();
        holder.listeners.add(delivered::add);
        // The count of -3 shows that a negative value is passed through unchanged.
        new DeliverCopyTask(holder, update, 5, -3).run();
        CopyResult copy = delivered.get(0);
        assertEquals(Arrays.asList(7, 5, -3, 10L, 20L), Arrays.asList(copy.id, copy.index, copy.count, copy.bytesDone, copy.bytesTotal));
        // The listener must get a copy, because the update passed in still has its original index
        // of 1 after run().
        assertEquals(1, update.index);
    }
}
