// Stand-in for Guava's Joiner: the items' strings with a separator between them.
package ab;

import java.util.StringJoiner;

public final class TextJoiner {
    private final String separator;

    public TextJoiner(String separator, int kind) {
        this.separator = separator;
    }

    public String join(Iterable items) {
        StringJoiner joiner = new StringJoiner(separator);
        for (Object item : items) {
            // Null gives "null" here; Guava's Joiner throws instead.
            joiner.add(String.valueOf(item));
        }
        return joiner.toString();
    }
}
