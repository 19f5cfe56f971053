/*
 * An immutable pair of ints for subclasses to extend.
 */
package media;

/**
 * Base of the two-int value types; it keeps both values.
 */
public class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
