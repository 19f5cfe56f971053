/*
 * Immutable host and port, fixed at construction.
 */
package http;

/** Where a call's connections go. */
public final class Address {
    public final String host;
    public final int port;

    public Address(String host, int port) {
        this.host = host;
        this.port = port;
    }
}
