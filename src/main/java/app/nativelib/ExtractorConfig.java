package app.nativelib;

/**
 * The native library extractor's configuration; ExtractorConfigHolder only holds it.
 */
public class ExtractorConfig {
}
