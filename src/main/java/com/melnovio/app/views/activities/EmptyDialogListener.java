/*
 * Dialog-request callback bound to a bookmark fragment whose cancel handler has an empty body, so
 * a cancelled request triggers nothing here.
 */
package com.melnovio.app.views.activities;

import com.melnovio.dialog.DialogRequest;
import com.melnovio.dialog.RequestShownListener;

class EmptyDialogListener
    implements RequestShownListener
{

    final BookmarkFragment owner;

    EmptyDialogListener(BookmarkFragment bookmarkfragment)
    {
        owner = bookmarkfragment;
    }

    public void onRequestCancelled(DialogRequest dialogrequest)
    {
    }
}
