/*
 * Blank test and trim over any CharSequence; both use one whitespace rule, which also counts
 * no-break spaces.
 */
package text;

/**
 * Whitespace helpers; whitespace is what Character.isWhitespace or isSpaceChar accepts.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        // Empty text has no character that can fail the test, so it counts as blank.
        for (int i = 0; i < text.length(); i++) {
            if (!isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The text without its leading and trailing whitespace.
     */
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length();
        while (start < end && isWhitespace(text.charAt(start))) {
            start++;
        }
        // The condition end > start stops this scan where the first one stopped, so all-whitespace
        // text gives an empty subsequence.
        while (end > start && isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end);
    }

    private static boolean isWhitespace(char c) {
        // isSpaceChar adds Unicode space separators such as U+00A0, which isWhitespace rejects.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }
}
