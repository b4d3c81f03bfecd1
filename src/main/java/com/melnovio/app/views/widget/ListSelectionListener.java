package com.melnovio.app.views.widget;

import android.widget.ListView;

/**
 * Told by ListScrollTouchHelper which list rows the user swiped away.
 */
public interface ListSelectionListener {

    /**
     * positions are adapter positions, largest first, so removing them in order by index is safe.
     */
    public void onSelectionChanged(ListView listView, int[] positions);

    /**
     * Whether the row at this adapter position may be swiped away.
     */
    public boolean isSelectable(int position);
}
