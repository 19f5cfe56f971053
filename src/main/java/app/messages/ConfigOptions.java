/*
 * Holds eight optional settings (a scale, left, top, right and bottom integers, a list of items, a
 * count and a visible flag) and converts them to and from a positional list. fromList reads
 * indexes 0 to 7 in the same order toList writes them, so both must change together. items keeps
 * the decoded list object itself.
 */
package app.messages;

import java.util.ArrayList;
import java.util.List;

public final class ConfigOptions {
    public Double scale;
    public Long left;
    public Long top;
    public Long right;
    public Long bottom;
    public List items;
    public Long count;
    public Boolean visible;

    /**
     * Needs at least eight elements; a shorter list throws IndexOutOfBoundsException.
     */
    public static ConfigOptions fromList(ArrayList value) {
        ConfigOptions object = new ConfigOptions();
        object.scale = (Double) value.get(0);
        Object left = value.get(1);
        // The codec returns small integers as Integer and larger ones as Long, so both are
        // accepted: Integer 7 is widened to 7L, a Long passes through, null stays null, and any
        // other type fails the cast.
        object.left = (left == null) ? null : ((left instanceof Integer) ? (Integer) left : (long) left);
        Object top = value.get(2);
        object.top = (top == null) ? null : ((top instanceof Integer) ? (Integer) top : (long) top);
        Object right = value.get(3);
        object.right = (right == null) ? null : ((right instanceof Integer) ? (Integer) right : (long) right);
        Object bottom = value.get(4);
        object.bottom = (bottom == null) ? null : ((bottom instanceof Integer) ? (Integer) bottom : (long) bottom);
        object.items = (List) value.get(5);
        Object count = value.get(6);
        object.count = (count == null) ? null : ((count instanceof Integer) ? (Integer) count : (long) count);
        object.visible = (Boolean) value.get(7);
        return object;
    }

    public final ArrayList toList() {
        ArrayList value = new ArrayList(8);
        value.add(scale);
        value.add(left);
        value.add(top);
        value.add(right);
        value.add(bottom);
        value.add(items);
        value.add(count);
        value.add(visible);
        return value;
    }
}
