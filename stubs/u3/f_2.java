// Stand-in for the audio plug-in's SCO callback adapter: calls the routing callback once SCO is up.
package u3;

public final class f_2 {
    private final rc.a_2 callback;

    public f_2(rc.a_2 callback) {
        this.callback = callback;
    }

    public void a() {
        callback.b();
    }
}
