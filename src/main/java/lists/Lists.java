/*
 * Wraps an array as a list.
 */
package lists;

import java.util.Arrays;
import java.util.List;

/**
 * A fixed-size list over the given elements, in their order.
 */
public final class Lists {
    private Lists() {
    }

    public static <T> List<T> listOf(T[] elements) {
        // The list is backed by the array: set writes through to it, and add throws.
        return Arrays.asList(elements);
    }
}
