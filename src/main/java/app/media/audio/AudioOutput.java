/*
 * Volatile fields, so a write on one thread is seen by reads on any other.
 */
package app.media.audio;

import bridge.ListenerBox;

/** The audio output: its current track and the listener its events go to. */
public final class AudioOutput {
    public volatile Object currentTrack;
    public volatile ListenerBox listenerBox;
}
