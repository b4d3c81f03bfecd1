/*
 * Timer task that opens the soft keyboard for the grid item name field, asking InputMethodManager
 * with no flags when the timer fires.
 */
package com.melnovio.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {
    final GridItemEditActivity activity;

    ShowKeyboardTask(GridItemEditActivity gridItemEditActivity) {
        this.activity = gridItemEditActivity;
    }

    @Override
    public void run() {
        ((InputMethodManager) activity.nameInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(activity.nameInput, 0);
    }
}
