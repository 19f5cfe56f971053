/*
 * Carries a required pair of doubles, x and y, as a two-element list.
 */
package app.messages;

import java.util.ArrayList;

import errors.Throws;

public final class Point2 {
    public Double x;
    public Double y;

    /**
     * Checks x before reading y; on a null x, Throws.fail is called and null returned if that call
     * comes back, so y is never examined.
     */
    public static Point2 fromList(ArrayList value) {
        Point2 object = new Point2();
        Double x = (Double) value.get(0);
        if (x == null) {
            Throws.fail("Nonnull field \"x\" is null.");
            return null;
        }
        object.x = x;
        Double y = (Double) value.get(1);
        if (y == null) {
            Throws.fail("Nonnull field \"y\" is null.");
            return null;
        }
        object.y = y;
        return object;
    }

    public final ArrayList toList() {
        ArrayList value = new ArrayList(2);
        value.add(x);
        value.add(y);
        return value;
    }
}
