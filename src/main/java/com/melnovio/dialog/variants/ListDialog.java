/*
 * Base for dialogs that show a plain list of rows in place of a message, buttons or custom view,
 * so those hooks return null or do nothing. buildDialog lets the base class prepare the builder
 * first and then adds the rows from getItems with a ListItemClickListener. That listener forwards
 * the tapped row's position to the ListSelectListener.
 */
package com.melnovio.dialog.variants;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnovio.dialog.DialogRequest.DialogButton;
import com.melnovio.dialog.RequestShownListener;

public abstract class ListDialog extends AbstractDialogRequest {

    /**
     * Read by ListItemClickListener on each tap. It may be null, and taps are then ignored.
     */
    protected ListSelectListener listener;

    public ListDialog(RequestShownListener shownListener, ListSelectListener selectListener) {
        super(shownListener);
        this.listener = selectListener;
    }

    public abstract CharSequence[] getItems();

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

    @Override
    protected View createContentView(LayoutInflater layoutInflater, ViewGroup container) {
        return null;
    }

    @Override
    protected void buildDialog(Context context) {
        super.buildDialog(context);
        // getItems may return null, as ChoiceDialog does for an empty list.
        builder.setItems(getItems(), new ListItemClickListener(this));
    }

    @Override
    protected void createDialog() {
        super.createDialog();
    }
}
