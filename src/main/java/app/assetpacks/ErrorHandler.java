package app.assetpacks;

/**
 * Extraction error handler held by ExtractorLooper.
 */
public final class ErrorHandler {
}
