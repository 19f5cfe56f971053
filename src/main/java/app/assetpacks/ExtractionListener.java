package app.assetpacks;

/**
 * Extraction listener held by ExtractorLooper.
 */
public final class ExtractionListener {
}
