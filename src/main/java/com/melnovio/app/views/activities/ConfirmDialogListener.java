/*
 * Handles the bulk-delete confirmation for bookmarks: on confirm it deletes the checked entries,
 * ends selection mode and reloads the list; cancelling changes nothing.
 */
package com.melnovio.app.views.activities;

import com.melnovio.dialog.DialogRequest;
import com.melnovio.dialog.variants.SimpleConfirmObserver;

class ConfirmDialogListener
implements SimpleConfirmObserver {
    final BookmarkFragment fragment;

    ConfirmDialogListener(BookmarkFragment bookmarkFragment) {
        this.fragment = bookmarkFragment;
    }

    @Override
    public void onRequestCancelled(DialogRequest dialogRequest) {
    }

    @Override
    public void onConfirm() {
        this.fragment.deleteCheckedBookmarks();
        this.fragment.bookmarkAdapter.finishSelection();
        this.fragment.reloadBookmarks();
    }
}
