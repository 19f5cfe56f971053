package app.assetpacks;

/**
 * Asset-pack download store held by ExtractorLooper.
 */
public final class DownloadStore {
}
