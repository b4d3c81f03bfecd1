/*
 * Carries out the pick from the page context menu built by BrowserListenerImpl: the selected
 * position indexes the same list the dialog showed, and that item's action code chooses between
 * opening in a new tab, copying the link and saving the image.
 */
package com.melnovio.app.views.activities;

import android.widget.Toast;

import com.hindibrowser.app.R;
import com.melnovio.dialog.variants.ChoiceItem;
import com.melnovio.dialog.variants.ListSelectListener;
import com.melnovio.contextmenu.ContextMenuItem;
import com.melnovio.util.ClipboardUtil;
import com.melnovio.util.LogUtil;

import java.util.ArrayList;

class ContextMenuActionListener
implements ListSelectListener {
    final BrowserListenerImpl listener;
    /**
     * The exact list handed to the dialog, so positions line up with the shown entries.
     */
    final ArrayList items;
    final ContextMenuItem hitResult;

    ContextMenuActionListener(BrowserListenerImpl browserListenerImpl, ArrayList arrayList, ContextMenuItem contextMenuItem) {
        this.listener = browserListenerImpl;
        this.items = arrayList;
        this.hitResult = contextMenuItem;
    }

    @Override
    public void onItemSelected(int position) {
        // Codes other than 1 to 3 match no case and do nothing.
        switch (((ChoiceItem)this.items.get(position)).index) {
            case 1: {
                // The hit's title text is what is passed on as the link here and in the copy
                // action.
                LogUtil.logVerbose("BrowserFragment", "ACTION_OPEN_NEW url = " + this.hitResult.getTitleText());
                if (this.listener.fragment.listener != null) {
                    this.listener.fragment.listener.onOpenInNewTab(this.hitResult.getTitleText());
                    break;
                }
                break;
            }
            case 2: {
                LogUtil.logVerbose("BrowserFragment", "ACTION_COPY_LINK url = " + this.hitResult.getTitleText());
                ClipboardUtil.setText(this.hitResult.getTitleText());
                // The toast takes its context from the fragment's container view.
                Toast.makeText(this.listener.fragment.container.getContext(), R.string.toast_copy_successful, Toast.LENGTH_SHORT).show();
                break;
            }
            case 3: {
                LogUtil.logVerbose("BrowserFragment", "ACTION_SAVE_IMAGE imgurl = " + this.hitResult.getLinkUrl());
                // Image saving uses the regular download path with the browser's user agent.
                this.listener.fragment.downloadFile(this.hitResult.getLinkUrl(), this.listener.fragment.browser.getUserAgentString());
                break;
            }
        }
    }
}
