package com.melnovio.dialog.variants;

import com.melnovio.dialog.RequestShownListener;

/**
 * onContinue follows Positive and onDetails follows Neutral. Negative goes to onRequestCancelled
 * instead.
 */
public interface SslWarningCallback extends RequestShownListener {
    void onContinue();

    void onDetails();

}
