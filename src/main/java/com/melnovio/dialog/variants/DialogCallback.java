/*
 * Callback pair for dialogs that report a positive or a negative button choice.
 */
package com.melnovio.dialog.variants;

import com.melnovio.dialog.RequestShownListener;

public interface DialogCallback extends RequestShownListener {

    void onPositive();

    void onNegative();
}
