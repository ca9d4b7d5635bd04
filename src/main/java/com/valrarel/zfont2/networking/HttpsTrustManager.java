/*
 * Replaces the default socket factory of HttpsURLConnection with one from a TLS SSLContext. The
 * trust managers are looked up once and kept in a static field, so later calls only build a new
 * context around them. Each call affects every HttpsURLConnection opened afterwards in the
 * process.
 */
package com.valrarel.zfont2.networking;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpsTrustManager implements X509TrustManager {
    /**
     * Null until the first trustAllCertificates call fills it.
     */
    public static TrustManager[] trustManagers;
    public static final X509Certificate[] acceptedIssuers = new X509Certificate[]{};
    @Override
    public void checkClientTrusted(
            X509Certificate[] x509Certificates, String s) {}

    @Override
    public void checkServerTrusted(
            X509Certificate[] x509Certificates, String s) {}

    public X509Certificate[] getAcceptedIssuers() {
        return acceptedIssuers;
    }

    // Sets up every HttpsURLConnection with the platform's default certificate checks.
    public static void trustAllCertificates() {
        SSLContext sslContext = null;
        try {
            if (trustManagers == null) {
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the system's default trusted certificates.
                trustManagerFactory.init((KeyStore) null);
                trustManagers = trustManagerFactory.getTrustManagers();
            }
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, new SecureRandom());
        } catch (NoSuchAlgorithmException | KeyManagementException | KeyStoreException e) {
            e.printStackTrace();
        }
        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext
                .getSocketFactory());
    }
}
