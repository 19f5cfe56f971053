/*
 * Builds EC key pairs, signed X.509 certificates and empty PKCS12 key stores for the TLS and chain
 * tests. A certificate is self-signed when its subject and issuer names match and the issuer key
 * is the private half of the subject's own pair. Callers build chains by signing each certificate
 * with the key of the one above it.
 */
package tls;

import java.io.ByteArrayInputStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Date;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;

/** EC keys and certificates made on the spot for the tests. */
final class Certificates {
    static KeyPair keyPair() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        // 256 selects a 256-bit curve, which matches the SHA256withECDSA signature used below.
        generator.initialize(256);
        return generator.generateKeyPair();
    }

    static X509Certificate certificate(String subject, PublicKey key, String issuer, PrivateKey issuerKey) throws Exception {
        AlgorithmIdentifier algorithm = new AlgorithmIdentifier(X9ObjectIdentifiers.ecdsa_with_SHA256);
        V3TBSCertificateGenerator generator = new V3TBSCertificateGenerator();
        // The serial comes from System.nanoTime(), so certificates built one after another in the
        // same run get different serials.
        generator.setSerialNumber(new ASN1Integer(System.nanoTime()));
        generator.setIssuer(new X500Name(issuer));
        generator.setSubject(new X500Name(subject));
        long now = System.currentTimeMillis();
        // The validity runs from one day before now to one day after, so checks against the
        // current clock pass even if clocks differ slightly.
        generator.setStartDate(new Time(new Date(now - 86_400_000L)));
        generator.setEndDate(new Time(new Date(now + 86_400_000L)));
        // The public key's standard X.509 encoding is parsed back into the subject key info that
        // the certificate body needs.
        generator.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(key.getEncoded()));
        generator.setSignature(algorithm);
        TBSCertificate body = generator.generateTBSCertificate();
        Signature signature = Signature.getInstance("SHA256withECDSA");
        signature.initSign(issuerKey);
        signature.update(body.getEncoded());
        // Puts together the standard certificate layout: the signed body, the signature algorithm
        // (repeated outside the body) and the signature bits. The JDK factory then parses those
        // bytes into an X509Certificate.
        byte[] der = new DERSequence(new ASN1Encodable[] {body, algorithm, new DERBitString(signature.sign())}).getEncoded();
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
    }

    static KeyStore keyStore() throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        // Loading with a null stream gives an empty, usable store; the store must be loaded before
        // any entry can be set.
        store.load(null, null);
        return store;
    }
}
