/*
 * Holds what HTTP/2 exchanges need: the address, the connection, the interceptor chain and the
 * connection's shared HTTP/2 session. All are final, so one codec stays tied to one session, and
 * many codecs may share that session.
 */
package http2;

import http.Address;

import httpchain.Chain;
import httpchain.ExchangeCodec;

import network.Connection;

/** HTTP/2 exchanges, each on its own stream of the connection's session. */
public final class Http2ExchangeCodec implements ExchangeCodec {
    public final Address address;
    public final Connection connection;
    public final Chain chain;
    public final Http2Connection http2Connection;

    public Http2ExchangeCodec(Address address, Connection connection, Chain chain, Http2Connection http2Connection) {
        this.address = address;
        this.connection = connection;
        this.chain = chain;
        this.http2Connection = http2Connection;
    }
}
