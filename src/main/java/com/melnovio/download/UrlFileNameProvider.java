package com.melnovio.download;

import com.melnovio.util.FileNameUtil;

/**
 * Names a download after its URL, leaving the derivation to FileNameUtil.getFileNameFromUrl.
 */
public class UrlFileNameProvider implements FileNameProvider {

    @Override
    public String fileNameFor(DownloadInfo info) {
        return FileNameUtil.getFileNameFromUrl(info.getUrl());
    }

}
