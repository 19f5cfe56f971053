/*
 * Wraps a socket's input and output in timed streams, then in buffered streams.
 */
package sockets;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import streams.BufferedSink;
import streams.BufferedSource;
import streams.TimedSink;
import streams.TimedSource;

/** The buffered ends of a connected socket. */
public final class SocketStreams {
    public final InputStream source;
    public final OutputStream sink;

    public SocketStreams(Socket socket) throws IOException {
        // Each buffered stream sits over a timed one, which sits over the socket's own stream;
        // getInputStream and getOutputStream throw IOException if the socket is closed or not
        // connected.
        this.source = new BufferedSource(new TimedSource(socket.getInputStream()));
        this.sink = new BufferedSink(new TimedSink(socket.getOutputStream()));
    }
}
