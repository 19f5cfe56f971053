/*
 * Static helpers that build a string by plain concatenation in a fixed order. For example, n(3,
 * "a", 4, "b") gives "a3b4".
 */
package android.support.v4.media.session;

public final class a_2 {
    public static String n(int first, String firstLabel, int second, String secondLabel) {
        return firstLabel + first + secondLabel + second;
    }

    /**
     * The arguments arrive as middle, suffix, prefix but are joined as prefix, middle, suffix.
     */
    public static String s(String middle, String suffix, String prefix) {
        return prefix + middle + suffix;
    }
}
