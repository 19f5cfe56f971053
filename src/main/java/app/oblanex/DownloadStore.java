package app.oblanex;

/**
 * Asset-pack download store held by ExtractorLooper.
 */
public final class DownloadStore {
}
