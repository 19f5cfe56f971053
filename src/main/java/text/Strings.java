/*
 * Region-matching helpers, each with a flag that turns on case-insensitive comparison.
 */
package text;

/**
 * Substring and prefix tests that can ignore case.
 */
public final class Strings {
    private Strings() {
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        String haystack = text.toString();
        String needle = other.toString();
        // Tries every start where the needle still fits. An empty needle matches at 0, so the
        // result is true; "Hello" with "LL" and ignoreCase matches at i=2.
        for (int i = 0; i + needle.length() <= haystack.length(); i++) {
            if (haystack.regionMatches(ignoreCase, i, needle, 0, needle.length())) {
                return true;
            }
        }
        return false;
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        // A prefix longer than text returns false instead of throwing.
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
