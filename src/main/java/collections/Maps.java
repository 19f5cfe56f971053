/*
 * Copies an array of key/value pairs into a new insertion-ordered map.
 */
package collections;

import core.PlatformField;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds a map from key/value pairs, keeping their order; a later pair with the same key wins.
 */
public final class Maps {
    private Maps() {
    }

    public static Map<String, Object> mapOf(PlatformField[] fields) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (PlatformField field : fields) {
            // A repeated key keeps its first position, e.g. (a,1), (b,2), (a,3) gives {a=3, b=2};
            // an empty array gives an empty map.
            map.put(field.key, field.value);
        }
        return map;
    }
}
