/*
 * Runs one call through its interceptors in order. Every Chain shares the call, the interceptor
 * list and the timeouts, and holds its own index, exchange and request. proceed builds the next
 * Chain one index on and hands it to the interceptor at the current index.
 */
package httpchain;

import java.io.IOException;
import java.util.List;

import exchanges.Exchange;

import http.Interceptor;
import http.Request;
import http.Response;

import network.RealCall;

/** A call's interceptors from index on, with the request and exchange they work on. */
public final class Chain {
    public final RealCall call;
    public final List interceptors;
    public final int index;
    public final Exchange exchange;
    public final Request request;
    public final int readTimeout;
    public final int writeTimeout;

    public Chain(RealCall call, List interceptors, int index, Exchange exchange, Request request, int readTimeout, int writeTimeout) {
        this.call = call;
        this.interceptors = interceptors;
        this.index = index;
        this.exchange = exchange;
        this.request = request;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
    }

    /** A set bit in mask keeps the chain's own value: bit 0 the index, bit 1 the exchange, bit 2 the request. */
    public static Chain copy(Chain chain, int index, Exchange exchange, Request request, int mask) {
        // For example, mask 5 keeps this chain's index and request and takes the given exchange,
        // while mask 0 takes all three arguments; the call, list and timeouts always come from
        // chain.
        return new Chain(chain.call, chain.interceptors, (mask & 1) != 0 ? chain.index : index,
                (mask & 2) != 0 ? chain.exchange : exchange, (mask & 4) != 0 ? chain.request : request,
                chain.readTimeout, chain.writeTimeout);
    }

    /** Runs the interceptor at index with the chain of the ones after it. */
    public Response proceed(Request request) throws IOException {
        // The next chain carries the request passed in rather than this one's, so an interceptor
        // can replace it; an index past the list's end makes get throw.
        Chain next = new Chain(call, interceptors, index + 1, exchange, request, readTimeout, writeTimeout);
        return ((Interceptor) interceptors.get(index)).intercept(next);
    }
}
