package com.melnovio.activity;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts folders only, leaving out hidden ones (names starting with a dot).
 */
class FolderFileFilter implements FileFilter {

    @Override
    public boolean accept(File file) {
        return file.isDirectory() && !file.isHidden();
    }
}
