package app.oblanex;

/**
 * Extraction listener held by ExtractorLooper.
 */
public final class ExtractionListener {
}
