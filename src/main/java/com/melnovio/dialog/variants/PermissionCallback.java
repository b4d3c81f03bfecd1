/*
 * Receives allow or deny, each with whether the remember-choice box was ticked.
 */
package com.melnovio.dialog.variants;

import com.melnovio.dialog.RequestShownListener;

public interface PermissionCallback extends RequestShownListener {
    void onAllow(boolean checked);

    void onDeny(boolean checked);
}
