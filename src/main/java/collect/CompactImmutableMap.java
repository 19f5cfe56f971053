/*
 * Exposes the shared empty immutable map; any put on it throws UnsupportedOperationException.
 */
package collect;

import java.util.Collections;
import java.util.Map;

public final class CompactImmutableMap {
    public static final Map EMPTY = Collections.emptyMap();
}
