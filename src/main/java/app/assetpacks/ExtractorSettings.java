package app.assetpacks;

/**
 * Extractor settings held by ExtractorLooper.
 */
public final class ExtractorSettings {
}
