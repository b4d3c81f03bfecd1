/*
 * Callbacks PingRequest uses to get its URL and body and to report results.
 */
package com.melnovio.app.request;

import java.util.List;

import org.apache.http.HttpResponse;

interface RequestListener {
    String getUrl();

    String getPostData();

    void onRequestFinished(HttpResponse response, List<?> cookie, boolean success);
}
