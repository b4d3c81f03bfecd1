/*
 * Storage contract for DownloadInfo records, covering listing, lookup by URL, insertion, update,
 * deletion and bulk saving.
 */
package com.melnovio.download;

import java.util.List;

public interface DownloadStore {

    List getDownloads();

    DownloadInfo insert(String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy);

    void insert(DownloadInfo info);

    void saveWithFlag(DownloadInfo info, boolean update);

    void saveAll(List newInfos, List oldInfos);

    DownloadInfo findByUrl(String url);

    void delete(DownloadInfo info);

    void update(DownloadInfo info);

    void save(DownloadInfo target);

}
