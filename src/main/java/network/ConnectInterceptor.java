/*
 * Opens the network exchange for a call by picking a connection, building a wire codec for its
 * protocol, recording the resulting Exchange on the call and passing the request down the chain
 * with that exchange attached.
 */
package network;

import errors.Throws;

import streams.BufferedSink;
import streams.BufferedSource;

import http.Address;
import http.Interceptor;
import http.Response;

import exchanges.Exchange;

import httpchain.Chain;
import httpchain.ExchangeCodec;

import http1.Http1ExchangeCodec;

import http2.Http2Connection;
import http2.Http2ExchangeCodec;

import sockets.SocketStreams;

public final class ConnectInterceptor
implements Interceptor {
    public static final ConnectInterceptor INSTANCE = new ConnectInterceptor();

	@Override
	public final Response intercept(Chain chain) {
		try {
			RealCall call = chain.call;
			// These checks run under the call's lock, and the call must still accept exchanges and
			// have neither body open, otherwise an IllegalStateException is thrown.
			synchronized (call) {
				if (!call.expectMoreExchanges) {
					throw new IllegalStateException("released");
				}
				if (call.responseBodyOpen) {
					throw new IllegalStateException("Check failed.");
				}
				if (call.requestBodyOpen) {
					throw new IllegalStateException("Check failed.");
				}
			}
			ConnectionFinder finder = call.connectionFinder;
			Connection connection = finder.find();
			Address address = call.address;
			int readTimeout = chain.readTimeout;
			SocketStreams streams = connection.socketStreams;
			Http2Connection http2Connection = connection.http2Connection;
			ExchangeCodec codec;
			// A connection carrying an Http2Connection gets an HTTP/2 codec; otherwise HTTP/1 is
			// used, and its socket, source and sink take the chain's read and write timeouts.
			if (http2Connection != null) {
				codec = new Http2ExchangeCodec(address, connection, chain, http2Connection);
			} else {
				connection.socket.setSoTimeout(readTimeout);
				((BufferedSource) streams.source).delegate.timeout().setTimeout(readTimeout);
				((BufferedSink) streams.sink).delegate.timeout().setTimeout(chain.writeTimeout);
				codec = new Http1ExchangeCodec(address, connection, streams);
			}
			Exchange exchange = new Exchange(call, finder, codec);
			call.scopedExchange = exchange;
			call.exchange = exchange;
			synchronized (call) {
				// Marking both bodies open makes another intercept on this call fail the earlier
				// checks while the flags stay set.
				call.requestBodyOpen = true;
				call.responseBodyOpen = true;
			}
			if (!call.canceled) {
				return Chain.copy(chain, 0, exchange, null, 61).proceed(chain.request);
			}
			// A canceled call goes to Throws.abort instead of proceeding down the chain.
			Throws.abort("Canceled");
			return null;
		}
		catch (Throwable throwable) {
			// Any throwable, checked or not, leaves this method unchanged through rethrow.
			throw rethrow(throwable);
		}
	}

	// Rethrows checked exceptions without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
