package sockets;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import streams.SinkHolder;
import streams.SourceHolder;
import streams.TimedSink;
import streams.TimedSource;

/** The buffered ends of a connected socket. */
public final class SocketStreams {
    public final InputStream source;
    public final OutputStream sink;

    public SocketStreams(Socket socket) throws IOException {
        this.source = new SourceHolder(new TimedSource(socket.getInputStream()));
        this.sink = new SinkHolder(new TimedSink(socket.getOutputStream()));
    }
}
