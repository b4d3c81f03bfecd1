/*
 * Orders entries for the folder picker: directories come before files, and otherwise names are
 * compared with plain String ordering, so "B" sorts before "a".
 */
package com.melnovio.activity;

import java.io.File;
import java.util.Comparator;

class FileComparator implements Comparator {
    final SelectFolderActivity activity;

    FileComparator(SelectFolderActivity selectFolderActivity) {
        this.activity = selectFolderActivity;
    }

    public int compareFiles(File file, File file2) {
        if (file.isDirectory() && file2.isFile()) {
            return -1;
        }
        if (file.isFile() && file2.isDirectory()) {
            return 1;
        }
        // Also reached when both are directories, both are files, or either exists as neither.
        return file.getName().compareTo(file2.getName());
    }

    @Override
    public int compare(Object first, Object second) {
        return compareFiles((File) first, (File) second);
    }
}
