/*
 * List adapter for the tab switcher. It keeps its own copy of the tab list, which changes only
 * through updateWindows. Each row shows the tab's title, its thumbnail and a close button. The
 * selected tab's title is highlighted by comparing each row's tab with TabManager's current tab.
 * Closing a tab through a row's button does not change this copy, so a new list has to be pushed
 * through updateWindows before the row disappears.
 */
package com.melnovio.app.views.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hindibrowser.app.R;
import com.melnovio.util.LogUtil;

import java.util.ArrayList;

public class WindowListAdapter extends BaseAdapter {
    private static final String TAG = "MainWindowAdapter";
    private ArrayList windows;
    Context mContext;


    public WindowListAdapter(Context context, ArrayList arraylist)
    {
        // The adapter copies the caller's list, so later changes to that list do not reach the
        // adapter until updateWindows is called.
        windows = new ArrayList();
        mContext = context;
        windows.addAll(arraylist);
    }

    public synchronized void updateWindows(ArrayList arraylist)
    {
        windows.clear();
        windows.addAll(arraylist);
        // Replaces the whole copy and then tells the list view to rebind every row.
        notifyDataSetChanged();
        LogUtil.logVerbose(TAG, (new StringBuilder()).append("update mWindows: size").append(windows.size()).toString());
    }

    public synchronized int getCount()
    {
        LogUtil.logVerbose(TAG, (new StringBuilder()).append("getCount mWindows: size").append(windows.size()).toString());
        return windows.size();
    }

    public synchronized Object getItem(int i)
    {
        LogUtil.logVerbose(TAG, (new StringBuilder()).append("getItem mWindows: position").append(i).append(", mWindows size:").append(windows.size()).toString());
        // A position at or past the end returns null instead of throwing, and getView relies on
        // that.
        return i >= windows.size() ? null : (TabItem)windows.get(i);
    }

    public synchronized long getItemId(int i)
    {
        // The id is just the position, so ids do not follow a tab when the list changes.
        return i;
    }

    public synchronized View getView(int i, View view, final ViewGroup parent)
    {
        LogUtil.logVerbose(TAG, (new StringBuilder()).append("getView position:").append(i).toString());
        TabItem tabitem = (TabItem)getItem(i);
        if (tabitem == null)
        {
            // For a missing tab, the given view is returned as it is, without binding.
            LogUtil.logVerbose(TAG, "null!!!!!!!!!!!!!!!!!!!!!!!!1");
        } else
        {
            if (view == null)
            {
                LayoutInflater layoutinflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The row is inflated against the parent without attaching it, so the parent's
                // layout params apply.
                view = layoutinflater.inflate(R.layout.window_list_item, parent, false);
            }
            TextView titleView = (TextView)view.findViewById(R.id.title);
            String pageUrl = tabitem.getBrowser().getOriginalUrl();
            // The speed-home page shows a fixed title string. Any other page shows its own title,
            // unless that title is the text speedhome.html, in which case its original URL is
            // shown instead.
            if (!pageUrl.equals("file:///android_asset/speedhome.html"))
            {
                String pageTitle = tabitem.getBrowser().getTitle();
                if (pageTitle.equals("speedhome.html"))
                {
                    titleView.setText(pageUrl);
                } else
                {
                    titleView.setText(pageTitle);
                }
            } else
            {
                titleView.setText(R.string.window_item_title_main);
            }
            // This is an identity check against the manager's selected tab. Both background
            // branches are set because rows are recycled.
            if (tabitem == TabManager.getInstance(mContext).getCurrentWindow())
            {
                titleView.setBackgroundResource(R.color.window_item_background_current);
            } else
            {
                titleView.setBackgroundResource(R.color.window_item_background_normal);
            }
            ((ImageView)view.findViewById(R.id.screenshot)).setImageBitmap(tabitem.getThumbnail());
            // A new listener is set on every bind, replacing the one left by the row's previous
            // tab.
            view.findViewById(R.id.close_btn).setOnClickListener(new WindowCloseListener(this, tabitem));
        }
        return view;
    }
}
