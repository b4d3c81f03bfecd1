package com.melnovio.activity;

import java.io.File;

/**
 * One row of the folder list: the folder's name, how many folders it holds (below 0 when it cannot
 * be written to or listed) and the folder itself.
 */
class FolderItem {
    final String name;
    final int count;
    final File file;

    FolderItem(String name, int count, File file) {
        this.name = name;
        this.count = count;
        this.file = file;
    }
}
