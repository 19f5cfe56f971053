/*
 * Copies the builder's mimeType once, so later changes to the builder do not reach it.
 */
package format;

public final class TrackFormat {
    public final String mimeType;

    public TrackFormat(FormatBuilder builder) {
        this.mimeType = builder.mimeType;
    }
}
