/*
 * Yields ints from first toward last, step apart.
 */
package ranges;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SteppedIntIterator implements Iterator<Integer> {
    private final int last;
    private final int step;
    public boolean hasMore;
    private int next;

    public SteppedIntIterator(int first, int last, int step) {
        this.last = last;
        this.step = step;
        // Empty from the start when first lies past last in the step's direction, such as first 5,
        // last 1, step 1.
        this.hasMore = step > 0 ? first <= last : first >= last;
        this.next = first;
    }

    /**
     * Returns the int without boxing; the run ends exactly when the value equal to last is
     * returned, so 1 to 10 by 3 gives 1, 4, 7, 10.
     */
    public int nextInt() {
        if (!hasMore) throw new NoSuchElementException();
        int value = next;
        // Stepping past last could overflow, so the last element ends the run instead.
        if (value == last) {
            hasMore = false;
        } else {
            next += step;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    @Override
    public Integer next() {
        return nextInt();
    }
}
