/*
 * Holds the dispatcher audio events go to, and a volatile flag noting that an event has arrived.
 */
package app.media.audio;

/** Joins the audio output's events to the renderer's event dispatcher. */
public final class AudioRendererBridge {
    public final EventDispatcher eventDispatcher;
    public volatile boolean eventReceived;

    public AudioRendererBridge(EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
