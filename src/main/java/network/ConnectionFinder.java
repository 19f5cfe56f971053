/*
 * Opens a socket to the address's host and port and hands the resulting connection to the binding.
 */
package network;

import java.io.IOException;
import java.net.Socket;

import http.Address;

/** Opens the connection for a call's exchange and binds it to the call. */
public final class ConnectionFinder {
    private final Address address;
    private final ConnectionBinding user;

    public ConnectionFinder(Address address, ConnectionBinding user) {
        this.address = address;
        this.user = user;
    }

    public Connection find() throws IOException {
        // Opens a fresh socket on every call and blocks until it connects; no earlier connection
        // is reused.
        Connection connection = new Connection(new Socket(address.host, address.port));
        // Passed to acquireConnection before the caller ever sees it.
        user.acquireConnection(connection);
        return connection;
    }
}
