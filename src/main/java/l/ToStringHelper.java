/*
 * Chains String appends onto a StringBuilder.
 */
package l;

/**
 * String concatenation helpers.
 */
public final class ToStringHelper {
    public static StringBuilder newBuilder(String a, String b, String c, String d, String e) {
        // A null argument appends the text "null", as StringBuilder does.
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }
}
