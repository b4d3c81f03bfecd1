/*
 * Dialog request whose body is a default ProgressBar, with no title, no message and no buttons.
 */
package com.melnovio.dialog.variants;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melnovio.dialog.DialogRequest.DialogButton;

public class ProgressDialog extends AbstractDialogRequest {

    private TextView messageView;

    /**
     * With no button texts, buildDialog adds no buttons. Cancel and dismiss() are then the only
     * exits, and both reach the observer as onRequestCancelled.
     */
    public ProgressDialog(ProgressDialogObserver observer) {
        super(observer);
    }


    @Override
    protected String getTitle(Context context) {
        return null;
    }

    @Override
    protected String getMessage(Context context) {
        return null;
    }

    @Override
    protected String getButtonText(Context context, DialogButton button) {
        return null;
    }

    @Override
    protected void onButtonClicked(DialogButton button) {

    }

    /**
     * Never null, so buildDialog wraps it through createContent; a new view has no layout params,
     * so it gets full width and wrapped height.
     */
    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup parent) {
        return new ProgressBar(inflater.getContext());
    }

    public void setProgress(int progress) {
        if (messageView != null) {
        }
    }
}
