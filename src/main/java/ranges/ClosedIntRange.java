/*
 * A stepped range whose text form shows only its ends: (1, 10, 3) prints "1..10".
 */
package ranges;

public final class ClosedIntRange extends SteppedIntRange {
    public ClosedIntRange(int first, int last, int step) {
        super(first, last, step);
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }
}
