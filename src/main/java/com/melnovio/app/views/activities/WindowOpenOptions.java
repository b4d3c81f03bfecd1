/*
 * Options for TabManager.openWindow. They decide whether the new tab goes at the end of the list
 * or right after the selected tab, and whether it becomes selected. Both default to true.
 */
package com.melnovio.app.views.activities;

public class WindowOpenOptions
{
    public boolean appendToEnd;
    public boolean selectAfterOpen;

    public WindowOpenOptions()
    {
        appendToEnd = true;
        selectAfterOpen = true;
    }

    public WindowOpenOptions(boolean appendToEnd, boolean selectAfterOpen)
    {
        this.appendToEnd = appendToEnd;
        this.selectAfterOpen = selectAfterOpen;
    }
}
