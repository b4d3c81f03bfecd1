package com.melnovio.activity;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {
    final GridItemEditActivity activity;

    ShowKeyboardTask(GridItemEditActivity gridItemEditActivity) {
        this.activity = gridItemEditActivity;
    }

    @Override
    public void run() {
        ((InputMethodManager) activity.nameInput.getContext().getSystemService("input_method")).showSoftInput(activity.nameInput, 0);
    }
}
