/*
 * Click handler that opens a new tab on the local speed-home page and closes the activity. If the
 * window controller already holds its maximum number of windows, it shows a long toast instead and
 * opens nothing.
 */
package com.melnovio.app.views.activities;

import android.view.View;
import android.widget.Toast;

import com.hindibrowser.app.R;

class NewWindowListener implements View.OnClickListener
{
    final MainWindowActivity activity;

    NewWindowListener(MainWindowActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        if (activity.windowController.getWindowCount() == activity.windowController.getMaxWindows())
        {
            Toast.makeText(activity, R.string.max_window_limited, Toast.LENGTH_LONG).show();
            return;
        } else
        {
            // The options append the tab at the end and select it. The tab's thumbnail comes from
            // the controller's pending screenshot, and then the activity finishes.
            TabItem tabitem = (TabItem)activity.windowController.openWindow("file:///android_asset/speedhome.html", new WindowOpenOptions(true, true));
            tabitem.setThumbnail(activity.windowController.getPendingScreenshot());
            activity.finish();
            return;
        }
    }
}
