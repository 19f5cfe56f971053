/*
 * An iterable of ints from first to last, step apart.
 */
package ranges;

import java.util.Iterator;

/** The ints from first to last, step apart. */
public class SteppedIntRange implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public SteppedIntRange(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    public Iterator iterator() {
        // Each call starts a new, independent iterator at first, so the range can be walked any
        // number of times.
        return new SteppedIntIterator(first, last, step);
    }
}
