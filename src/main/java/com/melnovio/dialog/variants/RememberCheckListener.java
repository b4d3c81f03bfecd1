/*
 * Copies each check-state change of the remove-download box into the dialog's checked field, which
 * a later OK reports to its callback.
 */
package com.melnovio.dialog.variants;

import android.widget.CompoundButton;

class RememberCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ConfirmRemoveDownloadDialog dialog;

    RememberCheckListener(ConfirmRemoveDownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        dialog.checked = isChecked;
    }
}
