/*
 * Routes clicks from the bookmark selection bar by view id. Cancel ends selection mode in the
 * bookmark adapter, select-all either selects or deselects every item, and delete calls the
 * fragment's showClearHistoryDialog. Any other id does nothing.
 */
package com.melnovio.app.views.activities;

import android.view.View;

import com.hindibrowser.app.R;

class SelectionBarClickListener
    implements android.view.View.OnClickListener
{
    final BookmarkFragment owner;

    SelectionBarClickListener(BookmarkFragment bookmarkfragment)
    {
        owner = bookmarkfragment;
    }

    public void onClick(View view)
    {
        if (view.getId() == R.id.cancel)
        {
            owner.bookmarkAdapter.finishSelection();
        } else
        if (view.getId() == R.id.selectall)
        {
            // The select-all view's tag must hold a Boolean before any click arrives. True selects
            // all items; false deselects them.
            if (((Boolean)view.getTag()).booleanValue())
            {
                owner.bookmarkAdapter.selectAll();
            } else
            {
                owner.bookmarkAdapter.deselectAll();
            }
        } else
        if (view.getId() == R.id.delete)
        {
            owner.showClearHistoryDialog();
            return;
        }
    }
}
