package network;

/** Told of the connection events of a call's connection pool. */
public interface ExchangeFinder {
}
