/*
 * Listener for progress dialogs: cancel events plus an onProgress hook that receives the dialog.
 */
package com.melnovio.dialog.variants;

import com.melnovio.dialog.RequestShownListener;

public interface ProgressDialogObserver extends RequestShownListener {
    void onProgress(ProgressDialog dialog);
}
