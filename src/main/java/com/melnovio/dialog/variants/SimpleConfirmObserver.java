/*
 * Listener for simple confirmations: onConfirm on OK, cancel via onRequestCancelled.
 */
package com.melnovio.dialog.variants;

import com.melnovio.dialog.RequestShownListener;

public interface SimpleConfirmObserver extends RequestShownListener {
    void onConfirm();
}
