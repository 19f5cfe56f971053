/*
 * Gives out an adapter for sockets of the Bouncy Castle JSSE provider, but only while
 * BouncyCastleSocketAdapter.available is set.
 */
package tls;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLSocket;

public final class BouncyCastleFactory implements TlsSocketAdapterFactory {
    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        return BouncyCastleSocketAdapter.available && sslSocket instanceof BCSSLSocket;
    }

    @Override
    public final TlsSocketAdapter createSocketAdapter(SSLSocket sslSocket) {
        // The socket is not read, and every call makes a new adapter.
        return new BouncyCastleSocketAdapter();
    }
}
