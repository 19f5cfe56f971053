/*
 * Null-safe string equality, with case folding as an option.
 */
package text;

/**
 * Equality of a possibly null text with another; null matches only null.
 */
public final class TextCompare {
    private TextCompare() {
    }

    public static boolean matches(String text, String other, boolean ignoreCase) {
        if (text == null) {
            return other == null;
        }
        // Here text is non-null; both calls return false for a null other.
        return ignoreCase ? text.equalsIgnoreCase(other) : text.equals(other);
    }
}
