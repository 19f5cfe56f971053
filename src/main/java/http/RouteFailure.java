/*
 * Holds the route as an untyped final reference.
 */
package http;

/** A route that could not be connected; route is its socket address. */
public final class RouteFailure {
    public final Object route;

    public RouteFailure(Object route) {
        this.route = route;
    }
}
