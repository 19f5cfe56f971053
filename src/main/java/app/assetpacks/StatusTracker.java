package app.assetpacks;

/**
 * Pack status tracker held by ExtractorLooper.
 */
public final class StatusTracker {
}
