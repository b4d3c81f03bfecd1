/*
 * Lists the folder picker's current entries, showing each folder's name and, beneath it, how many
 * children pass FolderFileFilter or that the folder cannot be used. Each row builds its FolderItem
 * afresh from the File, so the count reflects the disk at bind time, and clicks resolve a position
 * through the same method.
 */
package com.melnovio.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hindibrowser.app.R;

import java.io.File;

class FolderAdapter extends BaseAdapter {
    final SelectFolderActivity activity;

    FolderAdapter(SelectFolderActivity selectFolderActivity) {
        this.activity = selectFolderActivity;
    }

    @Override
    public int getCount() {
        return activity.entries.size();
    }

    @Override
    public Object getItem(int i) {
        return getFileItem(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View row;
        if (view == null) {
            // Inflated with the list as parent for layout params but not attached; the list adds
            // it itself.
            row = activity.getLayoutInflater().inflate(R.layout.file_list_item, viewGroup, false);
        } else {
            row = view;
        }
        TextView titleView = (TextView) row.findViewById(R.id.title);
        TextView subtitleView = (TextView) row.findViewById(R.id.subtitle);
        String name = getFileItem(i).name;
        int count = getFileItem(i).count;
        titleView.setText(name);
        // A count of -1 marks a folder that is not writable or could not be listed; 0 and positive
        // counts get their own strings, so 5 gives the count string formatted with 5.
        if (count < 0) {
            subtitleView.setText(R.string.select_folder_no_permission);
        } else if (count == 0) {
            subtitleView.setText(R.string.select_folder_count_none);
        } else {
            subtitleView.setText(activity.getString(R.string.select_folder_count, Integer.valueOf(count)));
        }
        return row;
    }

    public FolderItem getFileItem(int position) {
        int count;
        File file = (File) activity.entries.get(position);
        String name = file.getName();
        // Unwritable folders get -1 without being listed at all.
        if (!file.canWrite()) {
            count = -1;
        } else {
            File[] listFiles = file.listFiles(new FolderFileFilter());
            // listFiles returns null on an I/O error or when the path is not a directory, which is
            // also shown as -1.
            count = listFiles != null ? listFiles.length : -1;
        }
        return new FolderItem(name, count, file);
    }
}
