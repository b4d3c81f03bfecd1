/*
 * Navigates the folder picker into the tapped folder by resolving the row position through the
 * adapter and passing its File to showFolder.
 */
package com.melnovio.activity;

import android.view.View;
import android.widget.AdapterView;

// 目录列表的点击监听
class FolderItemClickListener implements AdapterView.OnItemClickListener {
    final SelectFolderActivity activity;

    FolderItemClickListener(SelectFolderActivity selectFolderActivity) {
        this.activity = selectFolderActivity;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        activity.showFolder(activity.adapter.getFileItem(position).file);
    }
}
