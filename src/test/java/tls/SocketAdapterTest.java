/*
 * Checks the Conscrypt and Bouncy Castle TLS socket adapters in real handshakes with a JDK TLS
 * server on the loopback address. A single self-signed certificate for CN=localhost is set up
 * once. It serves as the server's key and is also the only certificate that client contexts trust.
 * connect() runs the server side of each handshake on another thread and records which ALPN
 * protocols the client offered. checkAlpn() then compares that list and the protocol the adapter
 * reads back with what is expected. The providers are changed before the tests and put back after
 * them.
 */
package tls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.jsse.provider.BouncyCastleJsseProvider;
import org.conscrypt.Conscrypt;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Each adapter against a real TLS handshake with a JDK server on the loopback address. */
public class SocketAdapterTest {
    /**
     * Server context built once in serverCertificate(); every connection and every plain JDK
     * socket in these tests comes from it.
     */
    private static SSLContext server;
    /**
     * Trusts exactly the self-signed server certificate, so a client built by client() can
     * complete a handshake with this server.
     */
    private static TrustManagerFactory trust;
    private static Provider conscrypt;
    /**
     * Filled by the server thread during a handshake and read on the test thread only after
     * connect() has waited on the server future.
     */
    private final List<String> offered = new ArrayList<>();

    @BeforeClass
    public static void serverCertificate() throws Exception {
        // A Robolectric test run earlier in this JVM puts Conscrypt first among the providers, where the JDK's
        // own TLS server cannot set itself up; it is put back after these tests.
        conscrypt = Security.getProvider("Conscrypt");
        Security.removeProvider("Conscrypt");
        KeyPair keys = Certificates.keyPair();
        X509Certificate certificate = Certificates.certificate("CN=localhost", keys.getPublic(), "CN=localhost", keys.getPrivate());
        KeyStore store = Certificates.keyStore();
        // The empty password must be the same one that is passed to keyManagers.init below, or the
        // key entry cannot be read.
        store.setKeyEntry("server", keys.getPrivate(), new char[0], new Certificate[] {certificate});
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(store, new char[0]);
        server = SSLContext.getInstance("TLS");
        // Null trust managers and a null random source leave both to the provider defaults; the
        // server does not ask clients for certificates.
        server.init(keyManagers.getKeyManagers(), null, null);
        trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(store);
    }

    @AfterClass
    public static void restoreProviders() {
        if (conscrypt != null) {
            // Position 1 puts Conscrypt back at the head of the provider list, where it was
            // assumed to be.
            Security.insertProviderAt(conscrypt, 1);
        }
    }

    @Test
    public void conscryptSocketOffersTheListWithoutHttp10AndReadsTheChosenProtocol() throws Exception {
        TlsSocketAdapter adapter = checkAlpn(client(SSLContext.getInstance("TLS", Conscrypt.newProvider())), ConscryptSocketAdapter.factory);
        // An unconnected socket from the JDK server factory has no protocol the adapter can read,
        // so the result is null.
        assertNull(adapter.getSelectedProtocol((SSLSocket) server.getSocketFactory().createSocket()));
    }

    @Test
    public void bouncyCastleSocketOffersTheListWithoutHttp10AndReadsTheChosenProtocol() throws Exception {
        SSLContext context = client(SSLContext.getInstance("TLS", new BouncyCastleJsseProvider(new BouncyCastleProvider())));
        TlsSocketAdapter adapter = checkAlpn(context, BouncyCastleSocketAdapter.factory);
        // No setup is given, so the client offers no protocols and the adapter reports no selected
        // protocol afterwards.
        try (SSLSocket socket = connect(context, null)) {
            assertNull(adapter.getSelectedProtocol(socket));
        }
    }

    /**
     * Runs the shared checks for one adapter and returns it for further checks. The list to offer
     * puts http/1.0 first. The server must then see only h2 and http/1.1, in that order, and the
     * adapter must read back h2. A socket from the JDK provider must be rejected by both the
     * factory and the adapter.
     */
    private TlsSocketAdapter checkAlpn(SSLContext context, TlsSocketAdapterFactory factory) throws Exception {
        TlsSocketAdapter adapter = factory.createSocketAdapter(null);
        assertTrue(adapter.isSupported());
        List<String> protocols = Arrays.asList("http/1.0", "h2", "http/1.1");
        try (SSLSocket socket = connect(context, s -> {
            // This runs before the handshake, on the connected but unshaken socket, which is when
            // ALPN protocols can still be set.
            assertTrue(factory.matchesSocket(s));
            adapter.configureProtocols(s, "localhost", protocols);
        })) {
            assertEquals(Arrays.asList("h2", "http/1.1"), offered);
            assertEquals("h2", adapter.getSelectedProtocol(socket));
        }
        // This socket is never connected; it only serves to test matching against a JDK socket.
        SSLSocket jdk = (SSLSocket) server.getSocketFactory().createSocket();
        assertFalse(factory.matchesSocket(jdk));
        assertFalse(adapter.matchesSocket(jdk));
        return adapter;
    }

    private static SSLContext client(SSLContext context) throws Exception {
        context.init(null, trust.getTrustManagers(), null);
        return context;
    }

    /** Connects and shakes hands; the server picks h2 when it is offered and records the offer. */
    private SSLSocket connect(SSLContext context, java.util.function.Consumer<SSLSocket> setup) throws Exception {
        offered.clear();
        // Port 0 takes any free port and a backlog of 1 is enough for the one client. The listener
        // closes when this method returns, which does not close the socket already accepted from
        // it.
        try (SSLServerSocket listener = (SSLServerSocket) server.getServerSocketFactory().createServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The timeout makes accept() fail after ten seconds rather than hang the test if the
            // client never connects.
            listener.setSoTimeout(10_000);
            // The server handshake must run on its own thread, because it blocks until the
            // client's handshake on this thread makes progress.
            CompletableFuture<SSLSocket> peer = CompletableFuture.supplyAsync(() -> {
                try {
                    SSLSocket accepted = (SSLSocket) listener.accept();
                    accepted.setHandshakeApplicationProtocolSelector((s, list) -> {
                        offered.addAll(list);
                        // Picks h2 whenever the client offers it. This is why both adapter checks
                        // expect h2 to be read back.
                        return list.contains("h2") ? "h2" : "";
                    });
                    accepted.startHandshake();
                    return accepted;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }, java.util.concurrent.Executors.newSingleThreadExecutor());
            SSLSocket socket = (SSLSocket) context.getSocketFactory().createSocket(InetAddress.getLoopbackAddress(), listener.getLocalPort());
            socket.setSoTimeout(10_000);
            if (setup != null) setup.accept(socket);
            socket.startHandshake();
            // get() waits for the server handshake to finish and rethrows any failure. That wait
            // is also what makes the offered list visible to the test thread. The server socket is
            // then closed and the client socket is returned open for the caller to close.
            peer.get().close();
            return socket;
        }
    }
}
