package http2;

/** An HTTP/2 session on a connection, which carries many streams at once. */
public final class Http2Connection {
}
