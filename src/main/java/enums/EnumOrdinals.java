/*
 * Converts a stored enum int back to its ordinal.
 */
package enums;

public final class EnumOrdinals {
    /** An enum kept as an int stores its ordinal plus one, so that 0 can stand for null. */
    public static int ordinalOf(int unboxedEnum) {
        // Stored 1 gives ordinal 0; stored 0 gives -1, so a caller must rule out null first.
        return unboxedEnum - 1;
    }
}
