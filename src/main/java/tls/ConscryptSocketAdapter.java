/*
 * Adapts Conscrypt sockets to TlsSocketAdapter. It turns on session tickets, sets the ALPN list
 * and reads back the negotiated protocol. A static probe marks it available only if the Conscrypt
 * version class loads and both Conscrypt.isAvailable and ConscryptVersion.isUsable report true.
 */
package tls;

import java.util.List;

import javax.net.ssl.SSLSocket;

import shared.ProtocolUtil;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapter implements TlsSocketAdapter {
    public static final ConscryptFactory factory = new ConscryptFactory();
    public static final boolean available;

    static {
        boolean supported = false;
        try {
            Class.forName("org.conscrypt.Conscrypt$Version", false, ConscryptVersion.class.getClassLoader());
            if (Conscrypt.isAvailable() && ConscryptVersion.isUsable()) {
                supported = true;
            }
        }
        catch (NoClassDefFoundError | ClassNotFoundException throwable) {
        }
        available = supported;
    }

    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        return Conscrypt.isConscrypt(sslSocket);
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        // A non-Conscrypt socket gets null rather than an exception.
        if (!this.matchesSocket(sslSocket)) return null;
        return Conscrypt.getApplicationProtocol(sslSocket);
    }

    @Override
    public final void configureProtocols(SSLSocket sslSocket, String hostname, List protocols) {
        if (!this.matchesSocket(sslSocket)) {
            return;
        }
        Conscrypt.setUseSessionTickets(sslSocket, true);
        Conscrypt.setApplicationProtocols(sslSocket, ProtocolUtil.protocolNames(protocols).toArray(new String[0]));
    }

    @Override
    public final boolean isSupported() {
        return available;
    }
}
