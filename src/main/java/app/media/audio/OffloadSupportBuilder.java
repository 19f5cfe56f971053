/*
 * Collects two capability flags field by field, then build passes them, offload first and speed
 * change second, to a new OffloadSupport.
 */
package app.media.audio;

public final class OffloadSupportBuilder {
    public boolean offloadSupported;
    public boolean speedChangeSupported;

    public OffloadSupport build() {
        return new OffloadSupport(offloadSupported, speedChangeSupported);
    }
}
