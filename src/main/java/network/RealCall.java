/*
 * Holds one call's target address, connection, exchanges and flags; socket gives up its
 * connection.
 */
package network;

import java.net.Socket;
import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

import exchanges.Exchange;

import http.Address;

/** One HTTP call: where it goes, the connection and exchange it holds, and the state its steps check. */
public final class RealCall {
    public final Address address;
    public ConnectionFinder connectionFinder;
    public boolean expectMoreExchanges = true;
    public boolean requestBodyOpen;
    public boolean responseBodyOpen;
    /**
     * Volatile, so a cancel set on another thread is seen by the thread running the call.
     */
    public volatile boolean canceled;
    public Exchange scopedExchange;
    public Exchange exchange;
    public Connection connection;
    public Object timeoutCallStackTrace;
    /**
     * Copy-on-write, so an iteration sees a snapshot even while listeners are being added.
     */
    public final Collection listeners = new CopyOnWriteArrayList();

    public RealCall(Address address) {
        this.address = address;
    }

    /** Lets go of the connection, and returns its socket to close when no call holds it any more. */
    public Socket socket() {
        // connection must be set, or the next line throws.
        Connection released = this.connection;
        // Only references that point at this call are removed; entries for other calls stay.
        released.calls.removeIf(reference -> ((CallReference) reference).get() == this);
        this.connection = null;
        // Null means another call still holds the connection, so its socket must stay open.
        return released.calls.isEmpty() ? released.socket : null;
    }
}
