/*
 * A read-only list over an array, with bounds-checked access.
 */
package lists;

public final class ArrayFrozenList extends FrozenList {
    /**
     * One empty list that every caller shares.
     */
    public static final ArrayFrozenList EMPTY = new ArrayFrozenList(new Object[0]);
    public final Object[] items;
    public final int length;

    public ArrayFrozenList(Object[] items) {
        // The array is kept as given, not copied.
        this.items = items;
        this.length = items.length;
    }

    @Override
    public Object get(int index) {
        // For example, index 3 on a three-item list throws "index 3, size 3".
        if (index < 0 || index >= length) throw new IndexOutOfBoundsException("index " + index + ", size " + length);
        return items[index];
    }

    @Override
    public int size() {
        return length;
    }
}
