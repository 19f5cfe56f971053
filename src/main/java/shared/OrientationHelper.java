/*
 * Rebuilds a peer's certificate chain by signature. Starting from the first certificate, it keeps
 * finding the certificate that signed the newest one, checking the platform's trusted roots before
 * the other presented certificates, and it stops at the first trusted signer. The constructor only
 * passes the layout to Util.
 */
package shared;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import lists.ListLayout;

import tls.Util;

/**
 * Measures along one axis of a list layout. As the TLS chain cleaner, it orders the peer's
 * certificates from the server's own up to a root that the platform trusts.
 */
public class OrientationHelper extends Util {
    /**
     * At most nine signers come from the list, so a returned chain has at most eleven entries,
     * counting the first certificate and the root.
     */
    private static final int MAX_SIGNERS = 9;

    public OrientationHelper(ListLayout layout) {
        super(layout);
    }

    /**
     * Keeps the first certificate, then follows each one's signer, taken from the platform's roots
     * first and else from the rest of the list, until a root signs. Certificates off that path are
     * dropped.
     */
    @Override
    public List clean(String hostname, List certificates) throws SSLPeerUnverifiedException {
        List<X509Certificate> roots = trustedRoots();
        List<X509Certificate> rest = new ArrayList<>(certificates);
        List<X509Certificate> chain = new ArrayList<>();
        // The first certificate is kept as the chain's start; an empty list makes remove throw
        // IndexOutOfBoundsException.
        chain.add(rest.remove(0));
        for (int count = 0; count <= MAX_SIGNERS; count++) {
            X509Certificate last = chain.get(chain.size() - 1);
            X509Certificate root = signerOf(last, roots);
            if (root != null) {
                // A trusted self-signed certificate signs itself, so it is not added twice; [leaf,
                // intermediate] with a trusted root gives [leaf, intermediate, root] even when the
                // root was never sent.
                if (!root.equals(last)) chain.add(root);
                return chain;
            }
            X509Certificate signer = signerOf(last, rest);
            if (signer == null) {
                throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + last);
            }
            // Removed so the same certificate cannot be used twice and send the walk round a loop.
            rest.remove(signer);
            chain.add(signer);
        }
        // Reached after ten rounds that found no trusted signer.
        throw new SSLPeerUnverifiedException("Certificate chain too long: " + chain);
    }

    private static X509Certificate signerOf(X509Certificate certificate, List<X509Certificate> candidates) {
        for (X509Certificate candidate : candidates) {
            // The subject must equal the issuer before the more costly signature check runs.
            if (!candidate.getSubjectX500Principal().equals(certificate.getIssuerX500Principal())) continue;
            try {
                // verify throws a GeneralSecurityException when this key did not make the
                // signature, and the next candidate is then tried.
                certificate.verify(candidate.getPublicKey());
                return candidate;
            } catch (GeneralSecurityException notSigned) {
            }
        }
        return null;
    }

    private static List<X509Certificate> trustedRoots() throws SSLPeerUnverifiedException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust store.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    // Only the first X509TrustManager's accepted issuers are used.
                    return Arrays.asList(((X509TrustManager) manager).getAcceptedIssuers());
                }
            }
            // With no roots, clean can only end by throwing.
            return new ArrayList<>();
        } catch (GeneralSecurityException e) {
            // Wrapped so callers see only SSLPeerUnverifiedException, with the original exception
            // as its cause.
            throw (SSLPeerUnverifiedException) new SSLPeerUnverifiedException("No trust roots").initCause(e);
        }
    }
}
