/*
 * Immutable, and the URL list is stored by reference, not copied.
 */
package dash;

import java.util.List;

/** One representation of a DASH stream: its base URLs and, when it has one, its cache key. */
public final class MediaRepresentation {
    public final List baseUrls;
    /**
     * May be null; cacheKey() returns it as stored.
     */
    private final String cacheKey;

    public MediaRepresentation(List baseUrls, String cacheKey) {
        this.baseUrls = baseUrls;
        this.cacheKey = cacheKey;
    }

    public String cacheKey() {
        return cacheKey;
    }
}
