/*
 * Contract that checks a hostname's certificate list and returns a list, or throws
 * SSLPeerUnverifiedException.
 */
package trust;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public abstract class PeerCertificateChecker {
    public abstract List check(String hostname, List certificates) throws SSLPeerUnverifiedException;
}
