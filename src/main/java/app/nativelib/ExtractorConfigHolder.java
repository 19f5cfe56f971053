/*
 * Holds one ExtractorConfig in a final field that is set once by the constructor.
 */
package app.nativelib;

public final class ExtractorConfigHolder {
    public final ExtractorConfig config;

    public ExtractorConfigHolder(ExtractorConfig extractorConfig) {
        this.config = extractorConfig;
    }
}
