package app.assetpacks;

/**
 * Extraction observer held by ExtractorLooper.
 */
public final class ExtractionObserver {
}
