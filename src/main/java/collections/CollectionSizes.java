/*
 * Gives a size hint for sizing a new collection.
 */
package collections;

import java.util.Collection;

public final class CollectionSizes {
    /** The size of a collection; other iterables get room for 10. */
    public static int sizeOrDefault(Iterable iterable) {
        // A list of 3 gives 3, while a lazy iterable gives 10 whatever its length.
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
