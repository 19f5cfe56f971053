// Stand-in for Guava's CollectPreconditions.checkNonnegative and Lists.transform: checks a size, maps a list.
package w8;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class CollectionUtil {
    public static void checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }

    public static Iterable transform(Object list, Object function) {
        // Maps eagerly into a copy; Guava's Lists.transform returns a lazy view.
        List<Object> result = new ArrayList<>();
        for (Object item : (List<?>) list) {
            result.add(((Function) function).apply(item));
        }
        return result;
    }
}
