// Stand-in for a library task queue: pending tasks, and a suspension that holds them while set.
package scheduler;

import java.util.ArrayList;

public class TaskScheduler {
    public final ArrayList<tasks.QueuedTask> pending = new ArrayList<>();
    public Object suspension;
}
