/*
 * An Apache DefaultHttpClient whose connection manager serves HTTP on port 80 and HTTPS on port
 * 443. For HTTPS, the trust store is a BKS key store loaded from bytes supplied by the owning
 * JReq. Connections are pooled by a ThreadSafeClientConnManager, so one client can be shared
 * across threads.
 */
package com.melnovio.ping;

import java.io.ByteArrayInputStream;
import java.security.KeyStore;

import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;

class PingHttpClient extends DefaultHttpClient {
    final JReq request;

    /**
     * The request must be set here because DefaultHttpClient builds the connection manager lazily,
     * and that step reads the key store bytes from it.
     */
    PingHttpClient(JReq jReq) {
        this.request = jReq;
    }

    /**
     * If loading the key store or building the SSL socket factory throws, this returns null
     * instead of a manager.
     */
    protected ClientConnectionManager createClientConnectionManager() {
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        SchemeRegistry schemeRegistry2 = schemeRegistry;
        try {
            // HTTPS trusts only the certificates of the bundled BKS key store
            KeyStore keyStore = KeyStore.getInstance("BKS");
            keyStore.load(new ByteArrayInputStream(this.request.getKeyStoreBytes()), "KEYSTORE_PASSWORD".toCharArray());
            SSLSocketFactory socketFactory = new SSLSocketFactory(keyStore);
            // Browser-compatible verification lets a wildcard certificate name match subdomains at
            // any depth.
            socketFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
            schemeRegistry2.register(new Scheme("https", socketFactory, 443));
            return new ThreadSafeClientConnManager(getParams(), schemeRegistry);
        } catch (Exception exception) {
            return null;
        }
    }
}
