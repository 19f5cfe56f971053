// Stand-in for a library component host: dispatch runs the tasks queued on it, in order.
package component;

import java.util.ArrayList;

public class ComponentHost {
    public final ArrayList<Runnable> queued = new ArrayList<>();

    public static void dispatch(ComponentHost host) {
        ArrayList<Runnable> tasks = new ArrayList<>(host.queued);
        host.queued.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
