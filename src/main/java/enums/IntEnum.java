/*
 * Static-only helper that builds value tables and maps values to indexes.
 */
package enums;

/**
 * An enum kept as an int: its values run from 1 up, and 0 stands for no value. On the wire each
 * value travels as its index, the value less one.
 */
public final class IntEnum {
    private IntEnum() {}

    /** The values of an enum of n constants, by index. */
    public static int[] values(int n) {
        int[] values = new int[n];
        for (int i = 0; i < n; i++) {
            // n = 3 gives {1, 2, 3}, n = 0 gives an empty array, and a negative n throws
            // NegativeArraySizeException.
            values[i] = i + 1;
        }
        return values;
    }

    public static int ordinal(int value) {
        return EnumOrdinals.ordinalOf(value);
    }
}
