/*
 * Receives the single acknowledgement of an informational message dialog.
 */
package com.melnovio.dialog.variants;

import com.melnovio.dialog.RequestShownListener;

public interface MessageCallback extends RequestShownListener {

    void onConfirm();

}
