/*
 * Immutable wrapper holding one URL string in a public final field.
 */
package com.melnovio.model;

public class UrlInfo {
    public final String url;

    public UrlInfo(String url) {
        this.url = url;
    }
}
