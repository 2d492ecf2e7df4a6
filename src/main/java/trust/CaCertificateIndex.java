/*
 * OkHttp trust-root index built from a fixed set of CA certificates. The constructor groups them
 * by subject name into insertion-ordered sets. findByIssuerAndSignature picks the set for a
 * certificate's issuer name and returns the first CA whose public key verifies that certificate,
 * or null. Equality and hashing follow the grouped map.
 */
package trust;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.tls.TrustRootIndex;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public final class CaCertificateIndex implements TrustRootIndex {
    public final LinkedHashMap certsByIssuer;

    public CaCertificateIndex(X509Certificate... caCerts) {
        LinkedHashMap map = new LinkedHashMap();
        for (X509Certificate certificate : caCerts) {

            // Entries are keyed by subject because a child's issuer name equals its CA's subject;
            // several CAs can share a subject, so each key holds a set.
            Object obj = map.get(certificate.getSubjectX500Principal());
            if (obj == null) {
                obj = new LinkedHashSet();
                map.put(certificate.getSubjectX500Principal(), obj);
            }
            ((Set) obj).add(certificate);
        }

        this.certsByIssuer = map;
    }

    @Override
    public final X509Certificate findByIssuerAndSignature(X509Certificate certificate) {

        Set set = (Set) certsByIssuer.get(certificate.getIssuerX500Principal());
        if (set == null) {
            return null;
        }

        // The issuer is the CA whose public key verifies the certificate's signature.
        for (Object candidate : set) {
            X509Certificate caCert = (X509Certificate) candidate;
            boolean certMatches;
            try {
                certificate.verify(caCert.getPublicKey());
                certMatches = true;
            } catch (Exception e) {
                certMatches = false;
            }

            if (certMatches) {
                return caCert;
            }
        }

        return null;
    }

    @Override
    public final boolean equals(Object other) {
        return other == this || other instanceof CaCertificateIndex && Intrinsics.areEqual(((CaCertificateIndex) other).certsByIssuer, this.certsByIssuer);
    }

    @Override
    public final int hashCode() {
        return this.certsByIssuer.hashCode();
    }
}
