/*
 * Receives a confirmation together with the state of the dialog's check box.
 */
package com.melnovio.dialog.variants;

import com.melnovio.dialog.RequestShownListener;

public interface ConfirmCallback extends RequestShownListener {
    void onConfirmed(boolean checked);
}
