package com.melnovio.download;

/**
 * Maps a download record to the file name it should get.
 */
public interface FileNameProvider {

    String fileNameFor(DownloadInfo info);

}
