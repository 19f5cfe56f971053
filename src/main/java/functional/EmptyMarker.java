/*
 * Marker contract extending BaseFunction that adds no methods of its own.
 */
package functional;

import core.BaseFunction;

public interface EmptyMarker extends BaseFunction {
}
