/*
 * Pairs a track with the audio output it plays through; the reference is fixed at construction.
 */
package app.media.audio;

/** A track played through an audio output. */
public final class SinkTrack {
    public final AudioOutput sink;

    public SinkTrack(AudioOutput sink) {
        this.sink = sink;
    }
}
