// Stand-in for a media3 player listener event (renamed): kind picks the listener method.
package listeners;

public class ListenerEventTask {
    public final int kind;

    public ListenerEventTask(int kind) {
        this.kind = kind;
    }
}
