/*
 * Immutable record of the call, the connection finder and the codec that carry one exchange.
 */
package exchanges;

import httpchain.ExchangeCodec;

import network.ConnectionFinder;
import network.RealCall;

/** One request and its response on a call, carried by the codec. */
public final class Exchange {
    public final RealCall call;
    public final ConnectionFinder finder;
    public final ExchangeCodec codec;

    public Exchange(RealCall call, ConnectionFinder finder, ExchangeCodec codec) {
        this.call = call;
        this.finder = finder;
        this.codec = codec;
    }
}
