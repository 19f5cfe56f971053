/*
 * Claims a socket only when Conscrypt passed its startup probe and recognises the socket. Each
 * match yields a new ConscryptSocketAdapter, which holds no instance state.
 */
package tls;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptFactory implements TlsSocketAdapterFactory {
    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        return ConscryptSocketAdapter.available && Conscrypt.isConscrypt(sslSocket);
    }

    @Override
    public final TlsSocketAdapter createSocketAdapter(SSLSocket sslSocket) {
        return new ConscryptSocketAdapter();
    }
}
