/*
 * Holds what HTTP/1.1 exchanges need: the address, the connection and that connection's socket
 * streams. All are final and set once by the constructor, so one codec stays bound to one
 * connection.
 */
package http1;

import http.Address;

import httpchain.ExchangeCodec;

import network.Connection;

import sockets.SocketStreams;

/** HTTP/1.1 exchanges, written and read on the connection's socket streams. */
public final class Http1ExchangeCodec implements ExchangeCodec {
    public final Address address;
    public final Connection connection;
    public final SocketStreams streams;

    public Http1ExchangeCodec(Address address, Connection connection, SocketStreams streams) {
        this.address = address;
        this.connection = connection;
        this.streams = streams;
    }
}
