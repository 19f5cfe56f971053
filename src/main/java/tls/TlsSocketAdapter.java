/*
 * Each implementation serves one provider. configureProtocols prepares a socket before its
 * handshake, and getSelectedProtocol reads the outcome afterwards.
 */
package tls;

import java.util.List;

import javax.net.ssl.SSLSocket;

/** Sets up the TLS extensions of one provider's sockets: the ALPN list and the chosen protocol. */
public interface TlsSocketAdapter {
    boolean isSupported();

    boolean matchesSocket(SSLSocket sslSocket);

    String getSelectedProtocol(SSLSocket sslSocket);

    void configureProtocols(SSLSocket sslSocket, String hostname, List protocols);
}
