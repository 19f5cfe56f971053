/*
 * Joins three strings; a null argument shows up as the text "null".
 */
package textutil;

public final class ToStringHelper {

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
