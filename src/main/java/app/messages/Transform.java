/*
 * Holds six nullable doubles and moves them to and from a six-slot list, value1 at index 0 through
 * value6 at index 5.
 */
package app.messages;

import java.util.ArrayList;

public final class Transform {
    public Double value1;
    public Double value2;
    public Double value3;
    public Double value4;
    public Double value5;
    public Double value6;

    /**
     * Each slot must be a Double or null; a list shorter than six throws
     * IndexOutOfBoundsException.
     */
    public static Transform fromList(ArrayList value) {
        Transform object = new Transform();
        object.value1 = (Double) value.get(0);
        object.value2 = (Double) value.get(1);
        object.value3 = (Double) value.get(2);
        object.value4 = (Double) value.get(3);
        object.value5 = (Double) value.get(4);
        object.value6 = (Double) value.get(5);
        return object;
    }

    public final ArrayList toList() {
        ArrayList value = new ArrayList(6);
        value.add(value1);
        value.add(value2);
        value.add(value3);
        value.add(value4);
        value.add(value5);
        value.add(value6);
        return value;
    }
}
