/*
 * Pairs a socket test with building the adapter for that socket's provider.
 */
package tls;

import javax.net.ssl.SSLSocket;

/** Makes the adapter for a socket only once a socket of its provider turns up. */
public interface TlsSocketAdapterFactory {
    boolean matchesSocket(SSLSocket sslSocket);

    TlsSocketAdapter createSocketAdapter(SSLSocket sslSocket);
}
