/*
 * Holds the HTTP method as a final string.
 */
package http;

public final class Request {
    public final String method;

    public Request(String method) {
        this.method = method;
    }
}
