/*
 * Decides whether a TLS session's peer is accepted for a host name, choosing its checks by the
 * mode given at construction. Mode 0 rejects a null host or session and otherwise leaves the
 * decision to the platform default verifier. Any other mode first reads a flag on the account
 * manager singleton, then requires a non-empty peer chain, a host match by the default verifier,
 * and validation of that chain against the platform's default trust store. Checked exceptions from
 * reading or validating the chain are printed and turn into false.
 */
package com.torvirel.adrenox.common.network;

import com.evtetro.sdk.services.account.EvtetroAccountManager;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class CertificateHostnameVerifier implements HostnameVerifier {
    /**
     * Fixed at construction: 0 means default host-name matching only, and every other value takes
     * the full sequence of checks.
     */
    public final int mode;

    public CertificateHostnameVerifier(int i) {
        this.mode = i;
    }

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        switch(this.mode) {
            case 0:
                return hostname != null && session != null
                        && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            default:
                boolean trusted = false;
                // When the account manager reports host-name checks as disabled, the session is
                // accepted before any certificate is read, so none of the later steps run.
                if (EvtetroAccountManager.getInstance().isDisableHostnameVerifier()) {
                    return true;
                }
                Certificate[] peerCertificates;
                try {
                    // Throws when the handshake did not authenticate the peer, which is treated as
                    // a rejection.
                    peerCertificates = session.getPeerCertificates();
                } catch (SSLPeerUnverifiedException e) {
                    e.printStackTrace();
                    return false;
                }
                if (peerCertificates == null || peerCertificates.length == 0) {
                    return false;
                }
                // This matches the requested name against the names in the peer certificate using
                // the platform default verifier.
                if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)) {
                    return false;
                }
                try {
                    TrustManagerFactory instance = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    // A null key store makes the factory use the platform's default trusted
                    // certificates rather than an app-supplied set.
                    instance.init((KeyStore) null);
                    TrustManager[] trustManagers = instance.getTrustManagers();
                    // IllegalStateException is not among the caught types, so it propagates out of
                    // verify.
                    if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                        throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
                    }
                    X509TrustManager x509TrustManager = (X509TrustManager) trustManagers[0];
                    int length = peerCertificates.length;
                    int i = 0;
                    // The peer chain is checked as a whole with auth type "RSA". A rejection
                    // throws and ends in false. An empty chain was already rejected above, so
                    // trusted is only true after the whole chain passed.
                    X509Certificate[] chain = new X509Certificate[length];
                    while (i < length) {
                        // Each entry is cast to X509Certificate, so a certificate of another type
                        // throws ClassCastException out of verify.
                        chain[i] = (X509Certificate) peerCertificates[i];
                        i++;
                    }
                    x509TrustManager.checkServerTrusted(chain, "RSA");
                    trusted = true;
                    return trusted;
                } catch (NoSuchAlgorithmException | KeyStoreException | CertificateException e2) {
                    e2.printStackTrace();
                    return false;
                }
        }
    }
}
