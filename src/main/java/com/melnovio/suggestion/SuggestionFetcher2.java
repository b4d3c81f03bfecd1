/*
 * Downloads suggestion text from a fixed URL on a background thread and passes it on. run starts a
 * new thread whose FetchRunner calls fetch. fetch opens an HTTP connection, through a proxy when
 * NetworkUtil returns one, and reads the body of a 200 response line by line. It then closes the
 * stream and connection and hands the text to SuggestionRequester.deliverLater.
 */
package com.melnovio.suggestion;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URI;
import java.net.URL;

import com.melnovio.util.NetworkUtil;

class SuggestionFetcher2 implements Runnable {
    private final String url;

    public SuggestionFetcher2(String path) {
        this.url = path;
    }

    /**
     * Blocks, so it runs on the thread started by run. Any Exception is swallowed after cleanup,
     * and whatever text was read so far is still delivered, an empty string if nothing. Any other
     * Throwable is rethrown after cleanup, and nothing is delivered.
     */
    final void fetch() {
        InputStream stream = null;
        HttpURLConnection connection = null;
        String data = "";
        try {
            URL requestUrl = new URL(this.url);
            Proxy proxy = NetworkUtil.getProxy(new URI(this.url));
            if (proxy != null) {
                connection = (HttpURLConnection) requestUrl.openConnection(proxy);
            } else {
                connection = (HttpURLConnection) requestUrl.openConnection();
            }
            // Timeouts are in milliseconds: 30 seconds to connect and 60 seconds between reads.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(60000);
            data = "";
            // Any status other than 200 leaves data empty, so an empty string is delivered.
            if (connection.getResponseCode() == 200) {
                stream = connection.getInputStream();
                InputStreamReader reader = new InputStreamReader(stream);
                BufferedReader bufferedReader = new BufferedReader(reader);
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    // readLine strips line endings, so each line gets one newline back: a body of
                    // two lines "a" and "b" becomes "a\nb\n".
                    data += line + "\n";
                }
            }
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        } catch (Exception e) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException closeError) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        } catch (Throwable th) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException closeError) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
            throw th;
        }
        SuggestionRequester.deliverLater(data);
    }

    @Override
    public void run() {
        // Returns at once, so the fetch and the delivery call both run on the new thread.
        new Thread(new FetchRunner(this)).start();
    }
}
