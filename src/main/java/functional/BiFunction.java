/*
 * Callback contract that takes two arbitrary objects and returns one object result.
 */
package functional;

import core.BaseFunction;

public interface BiFunction extends BaseFunction {
    Object invoke(Object first, Object second);
}
