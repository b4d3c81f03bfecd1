/*
 * Signals that a download task for this URL already exists, with the URL placed in the exception
 * message.
 */
package com.melnovio.download.exception;

import com.melnovio.download.DownloadInfo;

public class TaskExistException extends DownloadException {

    public TaskExistException(DownloadInfo info) {
        super("The download task url=" + info.getUrl() + " is already exist");
    }
}
