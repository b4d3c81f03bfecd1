package com.melnovio.download;

import com.melnovio.download.util.UrlUtils;

/**
 * Takes the name from the download URL alone and ignores headers.
 */
public class UrlFileNameProvider implements FileNameProvider {

    @Override
    public String fileNameFor(DownloadInfo info) {
        return UrlUtils.getFileName(info.getUrl());
    }

}
