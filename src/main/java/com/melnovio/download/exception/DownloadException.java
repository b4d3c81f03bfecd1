package com.melnovio.download.exception;

/**
 * Base of the errors the download engine reports.
 */
public class DownloadException extends Exception {

    public DownloadException(String message) {
        super(message);
    }
}
