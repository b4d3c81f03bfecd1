package com.melnovio.ping;

import android.content.Context;

import com.melnovio.cache.Urls;
import com.melnovio.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.security.KeyStore;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Posts the ping JSON to the server on its own thread and reports the outcome to the callback.
 */
class JReq {
    private static final String TAG = "JReq";
    static final String PING_URL = Urls.SERVER_URL + "v1/ping";
    private static final int TIMEOUT_MS = 60000;
    /**
     * The password PingHttpClient opens the key store with.
     */
    private static final String KEYSTORE_PASSWORD = "KEYSTORE_PASSWORD";

    private PingRequestHelper callback;
    private String name;

    JReq(Context context) {
    }

    /**
     * name names the request's thread.
     */
    void setCallback(PingRequestHelper callback, String name) {
        this.callback = callback;
        this.name = name;
    }

    void sendRequest() {
        new Thread(new RequestRunner(this), name).start();
    }

    /**
     * Runs on the calling thread. Any 2xx answer counts as success; another status or an
     * exception counts as failure.
     */
    void doRequest() {
        boolean success = false;
        PingHttpClient client = new PingHttpClient(this);
        try {
            HttpPost post = new HttpPost(Urls.resolve(PING_URL));
            HttpParams params = post.getParams();
            HttpConnectionParams.setConnectionTimeout(params, TIMEOUT_MS);
            HttpConnectionParams.setSoTimeout(params, TIMEOUT_MS);
            StringEntity entity = new StringEntity(callback.getPostData(), "UTF-8");
            entity.setContentType("application/json; charset=UTF-8");
            post.setEntity(entity);
            HttpResponse response = client.execute(post);
            int code = response.getStatusLine().getStatusCode();
            success = code >= 200 && code < 300;
            LogUtil.logVerbose(TAG, name + " status code: " + code);
        } catch (Exception e) {
            LogUtil.logError(TAG, name + " failed: " + e);
        } finally {
            if (client.getConnectionManager() != null) {
                client.getConnectionManager().shutdown();
            }
        }
        callback.onRequestFinished(success);
    }

    /**
     * A BKS key store, locked with KEYSTORE_PASSWORD, holding the certificate authorities this
     * platform trusts, so HTTPS pings trust the same servers as the rest of the system.
     */
    byte[] getKeyStoreBytes() throws Exception {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        KeyStore keyStore = KeyStore.getInstance("BKS");
        keyStore.load(null, null);
        int index = 0;
        for (TrustManager trustManager : factory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                for (X509Certificate certificate : ((X509TrustManager) trustManager).getAcceptedIssuers()) {
                    keyStore.setCertificateEntry("ca" + index++, certificate);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        keyStore.store(out, KEYSTORE_PASSWORD.toCharArray());
        return out.toByteArray();
    }
}
