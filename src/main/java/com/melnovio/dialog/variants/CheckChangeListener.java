/*
 * Copies the checkbox state into ConfirmRemoveDialog.checked on every toggle, so the OK click can
 * report it.
 */
package com.melnovio.dialog.variants;

import android.widget.CompoundButton;

class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    final ConfirmRemoveDialog owner;

    CheckChangeListener(ConfirmRemoveDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.checked = isChecked;
    }
}
