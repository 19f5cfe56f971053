package app.oblanex;

/**
 * Asset-pack storage held by ExtractorLooper.
 */
public final class PackStore {
}
