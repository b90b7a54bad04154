/*
 * Implements X509TrustManager by passing client and server chain checks to the platform's default
 * X509 trust manager, which is looked up again on every check, while reporting no accepted issuers
 * of its own. A failed lookup and a factory with no X509 manager both end in CertificateException,
 * so the handshake fails instead of going ahead.
 */
package com.melvavio.javaxmail;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class DummyTrustManager implements X509TrustManager {
    @Override
    public void checkClientTrusted(X509Certificate[] cert, String s) throws CertificateException {
        platformTrustManager().checkClientTrusted(cert, s);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] cert, String s) throws CertificateException {
        platformTrustManager().checkServerTrusted(cert, s);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Empty no matter what the platform manager accepts; only the two check methods consult
        // the platform store.
        return new X509Certificate[0];
    }

    // Certificate chains are validated against the platform's default trust store.
    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted certificates.
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        // Reached only when the factory returns managers but none of them is an X509TrustManager.
        throw new CertificateException("No default X509TrustManager available");
    }
}
