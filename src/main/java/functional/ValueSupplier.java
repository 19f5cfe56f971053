/*
 * Zero-argument contract that produces an object on each call to get.
 */
package functional;

import core.BaseFunction;

public interface ValueSupplier extends BaseFunction {
    Object get();
}
