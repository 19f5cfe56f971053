// Stand-in for media3's ListenerSet.ListenerHolder: a listener, the event flags it was sent, and its state.
package y1;

import java.util.HashSet;
import java.util.Set;

public class ListenerHolder {
    public static final class Flags {
        public final Set<Integer> flags = new HashSet<>();

        public void a(int flag) {
            flags.add(flag);
        }
    }

    public final Object a;
    public final Flags b = new Flags();
    public boolean c;
    public boolean d;

    public ListenerHolder(Object listener) {
        this.a = listener;
    }
}
