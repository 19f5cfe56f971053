/*
 * Runnable that carries one playout start time, so the listener call can be queued to another
 * thread and run there.
 */
package app.media.audio;

public final class HandleEventRunnable implements Runnable {
    public final EventDispatcher dispatcher;
    public final long playoutStartSystemTimeMs;

    public HandleEventRunnable(EventDispatcher dispatcher, long playoutStartSystemTimeMs) {
        this.dispatcher = dispatcher;
        this.playoutStartSystemTimeMs = playoutStartSystemTimeMs;
    }

    @Override
    public void run() {
        // Hands the listener the time captured at construction, not the time this runs.
        dispatcher.listener.onPositionAdvancing(playoutStartSystemTimeMs);
    }
}
