package app.oblanex;

/**
 * Pack status tracker held by ExtractorLooper.
 */
public final class StatusTracker {
}
