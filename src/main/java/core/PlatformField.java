/*
 * Immutable pair read by Maps.mapOf as one map entry.
 */
package core;

/**
 * One key and its value.
 */
public final class PlatformField {
    public final String key;
    public final Object value;

    public PlatformField(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
