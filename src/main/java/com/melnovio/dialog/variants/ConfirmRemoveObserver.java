package com.melnovio.dialog.variants;

import com.melnovio.dialog.RequestShownListener;

/**
 * onConfirm receives the checkbox state; cancel arrives via onRequestCancelled.
 */
public interface ConfirmRemoveObserver extends RequestShownListener {
    void onConfirm(boolean checked);
}
