// Stand-in for Guava's ImmutableList: a fixed list of d elements.
package w8;

import java.util.AbstractList;

public final class BuiltList extends AbstractList<Object> {
    public final int d;
    private final Object[] elements;

    BuiltList(int size, Object[] elements) {
        this.d = size;
        this.elements = elements;
    }

    @Override
    public Object get(int index) {
        // Negative indexes are left to the array access, unlike Guava.
        if (index >= d) {
            throw new IndexOutOfBoundsException(index + " >= " + d);
        }
        return elements[index];
    }

    @Override
    public int size() {
        return d;
    }
}
