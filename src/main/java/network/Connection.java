/*
 * Wraps a connected socket together with its buffered streams and the list of calls using it.
 */
package network;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import http2.Http2Connection;

import sockets.SocketStreams;

/** A connected socket and the calls that hold it; http2Connection is set only for HTTP/2. */
public final class Connection {
    public final Socket socket;
    public final SocketStreams socketStreams;
    public Http2Connection http2Connection;
    /**
     * Holds CallReference entries, which RealCall.socket removes again.
     */
    public final List calls = new ArrayList();

    public Connection(Socket socket) throws IOException {
        this.socket = socket;
        // If the socket's streams cannot be opened this throws, and no Connection is made.
        this.socketStreams = new SocketStreams(socket);
    }
}
