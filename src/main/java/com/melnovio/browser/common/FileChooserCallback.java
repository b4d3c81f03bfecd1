/*
 * Host hooks through which SelectFileHandler starts pickers and reports the chosen path.
 */
package com.melnovio.browser.common;

import android.content.Intent;

public interface FileChooserCallback {
    boolean startActivityForResult(Intent intent, int requestCode);

    void onFileSelectResult(boolean ok, String filePath);
}
