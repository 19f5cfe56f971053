package app.oblanex;

/**
 * Extractor settings held by ExtractorLooper.
 */
public final class ExtractorSettings {
}
