// Stand-in for Kotlin's CollectionsKt.plus: a new list of the collection followed by the items.
package fc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionsKt {
    public static List plus(Collection first, Iterable second) {
        List result = new ArrayList(first);
        for (Object item : second) {
            result.add(item);
        }
        return result;
    }
}
