// Stand-in for Guava Functions merged by kind: kind 16 names an extractor by its class's simple name.
package r0;

import java.util.function.Function;

public final class IndexedFunction implements Function<Object, Object> {
    // Only kind 16 is used.
    public IndexedFunction(int kind) {
    }

    @Override
    public Object apply(Object item) {
        return item.getClass().getSimpleName();
    }
}
