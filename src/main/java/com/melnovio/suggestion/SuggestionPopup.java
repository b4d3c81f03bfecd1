/*
 * A popup window that shows suggestions from a given adapter below an anchor. The constructor
 * registers an AdapterObserver, so the list shows or hides as items arrive or clear. It also
 * registers a PopupDismissForwarder, which drops the window reference and tells the outer dismiss
 * listener. showAsDropDown defers the first show by posting a ShowDropDownTask and only updates
 * the window while it is shown.
 */
package com.melnovio.suggestion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.hindibrowser.app.R;

/**
 * The keyword/webaddress suggestion popup manager
 */
public class SuggestionPopup {
    final SuggestionListAdapter adapter;
    final ListView listView;
    /**
     * Set to null by the forwarder on dismissal; after that showAsDropDown cannot run, so a
     * dismissed popup is replaced by creating a new one.
     */
    PopupWindow popupWindow;
    PopupWindow.OnDismissListener dismissListener;

    private final View contentView;

    protected SuggestionPopup(Context context, SuggestionListAdapter adapter, boolean autoHeight) {
        this.adapter = adapter;
        this.adapter.setOnChangeListener(new AdapterObserver(this));

        contentView = LayoutInflater.from(context).
                inflate(R.layout.search_suggestion, null, false);
        listView = (ListView)contentView.findViewById(R.id.suggestion_list);
        listView.setAdapter(this.adapter);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                autoHeight ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT);
        // Lets the popup work with the soft keyboard, and the resize mode shrinks the popup rather
        // than letting the keyboard cover it.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setOnDismissListener(new PopupDismissForwarder(this));
    }

    public static SuggestionPopup create(Context context, SuggestionListAdapter adapter, boolean autoHeight) {
        return new SuggestionPopup(context, adapter, autoHeight);
    }

    public ListView getListView() {
        return listView;
    }

    public void dismiss() {
        // The adapter is cleared even when the window is not showing, so old suggestions never
        // remain.
        adapter.clear();
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void showAsDropDown(View anchor) {
        if (popupWindow.isShowing()) {
            // While the window is visible it is only moved and resized, with no second show call.
            popupWindow.update(anchor, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            anchor.post(new ShowDropDownTask(this, anchor));
        }
    }
}
