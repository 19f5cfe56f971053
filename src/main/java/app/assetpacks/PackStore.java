package app.assetpacks;

/**
 * Asset-pack storage held by ExtractorLooper.
 */
public final class PackStore {
}
