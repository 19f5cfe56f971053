package app.oblanex;

/**
 * Extraction observer held by ExtractorLooper.
 */
public final class ExtractionObserver {
}
