/*
 * A mutable holder whose mimeType TrackFormat copies at construction.
 */
package format;

public final class FormatBuilder {
    public String mimeType;
}
