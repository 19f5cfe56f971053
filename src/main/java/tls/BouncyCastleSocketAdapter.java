/*
 * Adapts Bouncy Castle JSSE sockets to TlsSocketAdapter. It recognises BCSSLSocket instances,
 * writes the ALPN protocol list into their parameters and reads back the negotiated protocol.
 * Support is probed once in the static block, which looks up the provider class without
 * initialising it.
 */
package tls;

import java.util.List;

import javax.net.ssl.SSLSocket;

import shared.ProtocolUtil;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;

public final class BouncyCastleSocketAdapter implements TlsSocketAdapter {
    public static final BouncyCastleFactory factory = new BouncyCastleFactory();
    public static final boolean available;

    static {
        boolean found = false;
        try {
            // Passing false skips the provider's static initialiser; a missing class only leaves
            // available false.
            Class.forName("org.bouncycastle.jsse.provider.BouncyCastleJsseProvider", false, Util.class.getClassLoader());
            found = true;
        }
        catch (ClassNotFoundException classNotFoundException) {
        }
        available = found;
    }

    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        return sslSocket instanceof BCSSLSocket;
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        // Requires a BCSSLSocket; any other socket makes this cast throw ClassCastException.
        String protocol = ((BCSSLSocket) sslSocket).getApplicationProtocol();
        if (protocol == null) return null;
        // An empty negotiated protocol is reported the same way as none.
        if (protocol.equals("")) return null;
        return protocol;
    }

    @Override
    public final void configureProtocols(SSLSocket sslSocket, String hostname, List protocols) {
        if (!this.matchesSocket(sslSocket)) {
            return;
        }
        BCSSLSocket bcSocket = (BCSSLSocket) sslSocket;
        // The read-modify-write keeps the socket's other parameters and changes only the
        // application protocols.
        BCSSLParameters parameters = bcSocket.getParameters();
        parameters.setApplicationProtocols(ProtocolUtil.protocolNames(protocols).toArray(new String[0]));
        bcSocket.setParameters(parameters);
    }

    @Override
    public final boolean isSupported() {
        return available;
    }
}
