/*
 * Concatenates strings and ints; e("a", 1, "b", 2, "c") gives "a1b2c".
 */
package l;

/**
 * String concatenation helper.
 */
public final class f0_2 {
    public static String e(String a, int b, String c, int d, String e) {
        return a + b + c + d + e;
    }
}
