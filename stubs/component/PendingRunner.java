// Stand-in for a library component holding one pending task.
package component;

public class PendingRunner {
    public Runnable pending;
}
