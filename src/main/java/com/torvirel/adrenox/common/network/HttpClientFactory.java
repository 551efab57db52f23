/*
 * Builds and caches OkHttp clients derived from one shared base client. buildSecureClient loads
 * one certificate from an app raw resource into an in-memory key store and makes it the only trust
 * anchor of a TLS context. That context goes on a client with HTTP/1.1 only, a pool that keeps no
 * idle connections, 30-second timeouts and the response-logging interceptor. buildInsecureClient
 * derives a client with a pass-through interceptor and the same protocol and pool settings. Each
 * build call replaces the matching static fields, so later calls overwrite what earlier ones
 * stored.
 */
package com.torvirel.adrenox.common.network;

import com.google.gson.internal.bind.x;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public abstract class HttpClientFactory {
    /**
     * Every builder in this package starts from this instance through newBuilder, so derived
     * clients begin with its defaults.
     */
    public static final OkHttpClient defaultClient = new OkHttpClient();
    /**
     * Set as a side effect of buildSecureClient and left holding the socket factory and trust
     * manager of the latest build that reached those steps.
     */
    public static SSLSocketFactory sslSocketFactory;
    public static OkHttpClient secureClient;
    public static X509TrustManager trustManager;
    public static OkHttpClient insecureClient;

    static public OkHttpClient buildSecureClient() {

        // Cleared first so a failure in any later step makes the method return null instead of a
        // client from an earlier call.
        secureClient = null;
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");

            // The raw resource must hold an X.509 certificate; only one is read, and the stream is
            // closed in finally even when parsing fails.
            InputStream inputStream = MahindraApplication.appContext.getResources().openRawResource(R.raw.mmc_solution_com);
            Certificate ca;
            try {
                ca = certificateFactory.generateCertificate(inputStream);
                Objects.toString(((X509Certificate) ca).getSubjectDN());
                Objects.toString(((X509Certificate) ca).getSubjectDN());
            } finally {
                inputStream.close();
            }

            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // Loading with null creates an empty key store, so the certificate added next under
            // alias "ca" is its only entry.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);

            String trustManagerAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(trustManagerAlgorithm);
            // With this key store the trust manager accepts only server chains that lead to that
            // one certificate, not to the platform's default authorities.
            tmf.init(keyStore);

            TrustManager[] trustManagers = tmf.getTrustManagers();
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            } else {
                trustManager = (X509TrustManager) trustManagers[0];
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            sslSocketFactory = sslContext.getSocketFactory();
            OkHttpClient.Builder secureBuilder = defaultClient.newBuilder();
            secureBuilder.sslSocketFactory(sslSocketFactory, trustManager);
            secureBuilder.authenticator(new x(4));
            secureBuilder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
            // Zero idle connections kept for one nanosecond means a connection is evicted as soon
            // as it is released and is not reused by later requests.
            secureBuilder.connectionPool(new okhttp3.ConnectionPool(0, 1, TimeUnit.NANOSECONDS));
            TimeUnit timeUnit = TimeUnit.SECONDS;
            secureBuilder.connectTimeout(30, timeUnit);
            secureBuilder.readTimeout(30, timeUnit);
            secureBuilder.writeTimeout(30, timeUnit);

            ResponseLogInterceptor secureLogInterceptor = (ResponseLogInterceptor) new ResponseLogInterceptor();
            secureBuilder.addInterceptor(secureLogInterceptor);
            secureClient = secureBuilder.build();

        } catch (CertificateException | IOException | KeyStoreException | NoSuchAlgorithmException | KeyManagementException e) {
            String message = e.getMessage();
        }
        return secureClient;
    }

    public static OkHttpClient buildInsecureClient() {
        TrustManager[] nullTrustManager = new TrustManager[]{new TrustAllCertsManager()};
        try {
            // The socket factory and the hostname verifier set here are not applied to the returned client.
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, nullTrustManager, new SecureRandom());
            SSLSocketFactory socketFactory = sslContext.getSocketFactory();
            defaultClient.newBuilder().hostnameVerifier(new CertificateHostnameVerifier(0));
            // The returned client starts again from the base client, so only the interceptor,
            // timeouts, protocol and pool set from here on apply; no write timeout is set.
            OkHttpClient.Builder insecureBuilder = defaultClient.newBuilder();
            PassThroughInterceptor passThroughInterceptor = (PassThroughInterceptor) new PassThroughInterceptor();
            insecureBuilder.addInterceptor(passThroughInterceptor);
            TimeUnit timeUnit = TimeUnit.SECONDS;
            insecureBuilder.readTimeout(30, timeUnit);
            insecureBuilder.connectTimeout(30, timeUnit);
            insecureBuilder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
            insecureBuilder.connectionPool(new okhttp3.ConnectionPool(0, 1, TimeUnit.NANOSECONDS));

            // Stores and returns the new client; an exception anywhere above falls through to null
            // and leaves insecureClient unchanged.
            return insecureClient = insecureBuilder.build();
        } catch (Exception e) {
        }
        return null;
    }
}
