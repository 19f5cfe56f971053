/*
 * Immutable pair of flags for offload playback and speed change. UNSUPPORTED is one shared
 * instance built from a builder with no options set.
 */
package app.media.audio;

public final class OffloadSupport {
    public static final OffloadSupport UNSUPPORTED = new OffloadSupportBuilder().build();
    public final boolean offloadSupported;
    public final boolean speedChangeSupported;

    public OffloadSupport(boolean offloadSupported, boolean speedChangeSupported) {
        this.offloadSupported = offloadSupported;
        this.speedChangeSupported = speedChangeSupported;
    }
}
