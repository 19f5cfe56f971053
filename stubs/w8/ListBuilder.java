// Stand-in for Guava's ImmutableList.Builder: collects items into a fixed list.
package w8;

import java.util.ArrayList;
import java.util.List;

public final class ListBuilder {
    private final List<Object> elements;

    public ListBuilder(int expectedSize) {
        this.elements = new ArrayList<>(expectedSize);
    }

    public void addAll(Iterable items) {
        for (Object item : items) {
            // Nulls are accepted here; Guava's builder throws NullPointerException.
            elements.add(item);
        }
    }

    public BuiltList build() {
        return ImmutableSeq.o(elements.size(), elements.toArray());
    }
}
