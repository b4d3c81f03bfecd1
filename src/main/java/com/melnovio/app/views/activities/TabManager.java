/*
 * Process-wide registry of browser tabs. It keeps the ordered tab list, the selected tab, a stored
 * tab limit and a pending screenshot, and it tells every registered TabObserver about each add,
 * removal and selection. Opening a tab inflates a new Browser view, loads the URL, and either
 * appends the tab or inserts it right after the selected one. Closing a tab destroys its browser
 * and, if the tab was selected, moves the selection to a neighbour before observers hear of the
 * removal. The limit is only stored and reported here, so callers compare against it themselves.
 */
package com.melnovio.app.views.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;

import com.hindibrowser.app.R;
import com.melnovio.browser.Browser;

import java.util.ArrayList;
import java.util.Iterator;

public class TabManager {
    /**
     * This is the starting value of maxWindows, and no method in this class changes it afterwards.
     */
    public static final int DEFAULT_MAX_WINDOWS = 6;

    /**
     * Created lazily by getInstance(Context); the context from the first call is kept for all
     * later Browser inflation.
     */
    private static TabManager instance;

    private Context mContext;
    private TabItem currentWindow;
    private ArrayList windows;
    private ArrayList listeners;
    private int maxWindows;
    /**
     * Held only for callers, which read it as the thumbnail for a newly opened tab; this class
     * never clears it.
     */
    private Bitmap pendingScreenshot;

    /**
     * This constructor leaves mContext null and maxWindows at 0. Only the context-taking
     * constructor is reached through getInstance.
     */
    private TabManager() {
        windows = new ArrayList();
        listeners = new ArrayList();
    }

    private TabManager(Context context)
    {
        windows = new ArrayList();
        listeners = new ArrayList();
        mContext = context;
        maxWindows = DEFAULT_MAX_WINDOWS;
    }

    private void insertWindow(int index, TabItem tabitem)
    {
        windows.add(index, tabitem);
        notifyWindowAdded(tabitem);
    }

    public static TabManager getInstance(Context context)
    {
        // Creation takes no lock, and the context passed on any later call is ignored.
        if(instance == null){
            instance = new TabManager(context);
        }
        return instance;
    }

    private void addWindow(TabItem tabitem)
    {
        windows.add(tabitem);
        notifyWindowAdded(tabitem);
    }

    private void notifyWindowAdded(TabItem tabitem)
    {
        int i = 0;

        // The size is read once and items are fetched by index. An observer that removes a
        // listener during a callback can therefore cause an out-of-range read, and a listener
        // added during a callback is skipped for this event.
        int count = listeners.size();
        while (i < count) {
            ((TabObserver) listeners.get(i)).onWindowAdded(tabitem);
            i++;
        }
    }

    private void notifyWindowRemoved(TabItem tabitem)
    {
        int i = 0;
        int count = listeners.size();
        while (i < count) {
            ((TabObserver) listeners.get(i)).onWindowRemoved(tabitem);
            i++;
        }

    }

    private void notifyWindowSelected(TabItem tabitem)
    {
        int i = 0;
        int count = listeners.size();
        while (i < count) {
            ((TabObserver) listeners.get(i)).onWindowSelected(tabitem);
            i++;
        }
    }

    public int getMaxWindows()
    {
        return maxWindows;
    }

    public Bitmap getPendingScreenshot()
    {
        return pendingScreenshot;
    }

    public ArrayList getWindows()
    {
        // Returns a copy, so callers can iterate it while tabs are being opened or closed.
        ArrayList arraylist = new ArrayList();
        arraylist.addAll(windows);
        return arraylist;
    }

    public synchronized void closeAllWindows()
    {
        for (Iterator iterator = windows.iterator(); iterator.hasNext();)
        {
            // Each tab leaves the list before its browser is destroyed and before observers are
            // told, so observers never see it in getWindows.
            TabItem tabitem = (TabItem)iterator.next();
            iterator.remove();
            tabitem.getBrowser().destroy();
            notifyWindowRemoved(tabitem);
        }

        // Selection is cleared only after every tab is gone, and observers receive a selection of
        // null.
        setCurrentWindow(null);
    }

    public int getWindowCount()
    {
        return windows.size();
    }

    public TabItem getCurrentWindow()
    {
        return currentWindow;
    }

    public synchronized TabItem openWindow(String url, WindowOpenOptions windowopenoptions)
    {
        // Each tab gets its own Browser, inflated from browser_layout with no parent, and the
        // Browser starts loading the URL before the tab joins the list.
        Browser browser = (Browser)((LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.browser_layout, null);
        browser.loadUrl(url);
        TabItem tabitem = new TabItem(browser);
        if (windowopenoptions.appendToEnd)
        {
            addWindow(tabitem);
        }
        else
        {
            // The new tab goes right after the selected one. With no selection, indexOf returns
            // -1, so the tab lands at index 0. For example, with tabs A, B, C and B selected, the
            // new tab is placed at index 2.
            insertWindow(windows.indexOf(currentWindow) + 1, tabitem);
        }
        if (windowopenoptions.selectAfterOpen)
        {
            // Observers are told of the addition before they are told of the selection.
            setCurrentWindow(tabitem);
        }
        return tabitem;
    }

    public synchronized TabItem openWindow(String url, WindowOpenOptions windowopenoptions, Bitmap bitmap)
    {
        TabItem tabitem = openWindow(url, windowopenoptions);
        tabitem.setThumbnail(bitmap);
        return tabitem;
    }

    public synchronized void addListener(TabObserver tabobserver)
    {
        // Duplicates are ignored, so each observer is called once per event.
        if (!listeners.contains(tabobserver))
        {
            listeners.add(tabobserver);
        }
    }

    public synchronized void removeListener(TabObserver tabobserver)
    {
        if (listeners.contains(tabobserver))
        {
            listeners.remove(tabobserver);
        }
    }

    public synchronized void closeWindow(TabItem tabitem)
    {
        // A tab that is not in the list is ignored: its browser is not destroyed and no observer
        // is told.
        if (windows.contains(tabitem))
        {
            int i = windows.indexOf(tabitem);
            windows.remove(i);
            tabitem.getBrowser().destroy();
            // The neighbour is chosen from the list after the removal, using i, the closed tab's
            // old index. For example, closing a selected B from A, B, C gives i=1 and size 2, so
            // C, now at index 1, is selected. Closing a selected C gives i=2, which equals the
            // size, so B at index 1 is selected.
            if (windows.size() == 0)
            {
                setCurrentWindow(null);
            } else
            {
                if (currentWindow == tabitem)
                {
                    if (i == 0)
                    {
                        setCurrentWindow((TabItem)windows.get(0));
                    } else
                    {
                        if (i == windows.size())
                        {
                            setCurrentWindow((TabItem)windows.get(i - 1));
                        } else
                        {
                            setCurrentWindow((TabItem)windows.get(i));
                        }
                    }
                }
            }
            // Observers hear of the removal only after any new selection has been made.
            notifyWindowRemoved(tabitem);
        }
    }

    /**
     * Offers the URL to each tab's Browser.go in list order and stops at the first call that
     * returns true, or when the list runs out. An empty list returns at once.
     */
    public void matchWindowUrl(String url) {
        if (windows.size() == 0) {
            return;
        }
        int i = 0;
        do {
            if (i >= windows.size() || ((TabItem) windows.get(i)).getBrowser().go(url)) {
                return;
            }
            i++;
        } while (true);

    }

    public void setCurrentWindow(TabItem tabitem)
    {
        // Null is always accepted and clears the selection. A tab that is not in the list is
        // ignored without notifying anyone. Reselecting the current tab still notifies observers.
        if (!windows.contains(tabitem) && tabitem != null)
        {
            return;
        } else
        {
            currentWindow = tabitem;
            notifyWindowSelected(tabitem);
            return;
        }
    }

    public void setPendingScreenshot(Bitmap bitmap)
    {
        pendingScreenshot = bitmap;
    }


}
