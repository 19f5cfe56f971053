// Stand-in for media3's posted session-id update: kind 0 delivers the id to the session holder.
package util;

import media.AudioSessionState;

public class DeferredCall implements Runnable {
    private final AudioSessionState state;
    private final Integer value;
    private final int kind;

    public DeferredCall(AudioSessionState state, Integer value, int kind) {
        this.state = state;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            state.delivered.add(value);
        }
    }
}
