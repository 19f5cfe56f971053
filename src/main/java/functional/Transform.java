/*
 * Single-argument function contract that maps one object to another object result.
 */
package functional;

import core.BaseFunction;

public interface Transform extends BaseFunction {
    Object apply(Object value);
}
