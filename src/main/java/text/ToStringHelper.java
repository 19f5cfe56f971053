/*
 * Builds short texts by string concatenation and maps stored network-type numbers to names.
 * wrapped(3, "(", ")") gives "(3)", and wrappedBuilder returns its builder so more can be
 * appended.
 */
package text;

public final class ToStringHelper {
    private static final String[] NETWORK_TYPES = {"NOT_REQUIRED", "CONNECTED", "UNMETERED", "NOT_ROAMING", "METERED", "TEMPORARILY_UNMETERED"};

    public static StringBuilder wrappedBuilder(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static String wrapped(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }

    public static String joined(String first, int second, String third, int fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    /** The name of a network type kept as ordinal plus one; 0 is null. */
    public static String nameOf(int networkType) {
        // The range check keeps the index in bounds. 1 gives NOT_REQUIRED and 6 gives
        // TEMPORARILY_UNMETERED, while 0 or 7 give the four-letter text "null", not a null
        // reference.
        if (networkType < 1 || networkType > NETWORK_TYPES.length) return "null";
        return NETWORK_TYPES[networkType - 1];
    }
}
