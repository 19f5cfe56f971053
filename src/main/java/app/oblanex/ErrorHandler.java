package app.oblanex;

/**
 * Extraction error handler held by ExtractorLooper.
 */
public final class ErrorHandler {
}
