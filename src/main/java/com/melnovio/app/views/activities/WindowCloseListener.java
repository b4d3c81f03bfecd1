/*
 * Close-button handler bound to one tab row. It asks the shared TabManager to close that tab and
 * writes a verbose log entry before and after the close.
 */
package com.melnovio.app.views.activities;

import android.view.View;

import com.melnovio.util.LogUtil;

class WindowCloseListener
    implements android.view.View.OnClickListener
{
    final WindowListAdapter adapter;
    final TabItem window;

    WindowCloseListener(WindowListAdapter windowlistadapter, TabItem tabitem)
    {
        adapter = windowlistadapter;
        window = tabitem;
    }

    public void onClick(View view)
    {
        LogUtil.logVerbose("MainWindowAdapter", (new StringBuilder()).append("before getItem mWindows: position").append(window).toString());
        // The adapter's context is used only to reach the existing singleton. If the tab has
        // already left the manager's list, this call does nothing.
        TabManager.getInstance(adapter.mContext).closeWindow(window);
        LogUtil.logVerbose("MainWindowAdapter", (new StringBuilder()).append("after getItem mWindows: position").append(window).toString());
    }
}
