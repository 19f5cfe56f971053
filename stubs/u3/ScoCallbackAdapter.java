// Stand-in for the audio plug-in's SCO callback adapter: calls the routing callback once SCO is up.
package u3;

public final class ScoCallbackAdapter {
    private final rc.Function0 callback;

    public ScoCallbackAdapter(rc.Function0 callback) {
        this.callback = callback;
    }

    public void a() {
        callback.invoke();
    }
}
