/*
 * Holds the handler whose thread events run on, and the listener that receives them.
 */
package app.media.audio;

import android.os.Handler;

/** Hands audio renderer events to the listener on the handler's thread. */
public final class EventDispatcher {
    public final Handler handler;
    public final Listener listener;

    public EventDispatcher(Handler handler, Listener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    public interface Listener {
        void onPositionAdvancing(long playoutStartSystemTimeMs);
    }
}
