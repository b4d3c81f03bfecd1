/*
 * Section header row showing a group title and its item count. Header views are recycled between
 * groups, so the first inflation saves the default title colours and count background in the
 * views' tags, and each later bind either applies the downloaded group styling or restores those
 * saved defaults.
 */
package com.melnovio.activity;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hindibrowser.app.R;

class GroupHeaderItem extends ListItem {
    private int count;
    private int titleRes;

    GroupHeaderItem(int titleRes, int count) {
        super();
        this.titleRes = titleRes;
        this.count = count;
        itemType = ItemType.Group;
    }

    @Override
    public View createView(Context context, View convertView, ViewGroup parent) {
        View row;
        if (convertView == null) {
            row = LayoutInflater.from(context).inflate(R.layout.download_group_view, parent, false);
        } else {
            row = convertView;
        }
        TextView titleView = (TextView) row.findViewById(R.id.title);
        TextView countView = (TextView) row.findViewById(R.id.count);
        // Only a freshly inflated view still has its layout defaults, so they are captured here
        // once and travel with the view through recycling.
        if (convertView == null) {
            titleView.setTag(titleView.getTextColors());
            countView.setTag(countView.getBackground());
        }
        if (titleRes == R.string.download_group_downloaded) {
            titleView.setTextColor(context.getResources().getColor(R.color.downloaded_text_color));
            countView.setBackgroundResource(R.drawable.shape_download_group_count_downloaded_bg);
        } else if (titleView.getTag() instanceof ColorStateList) {
            titleView.setTextColor((ColorStateList) titleView.getTag());
            countView.setBackgroundDrawable((Drawable) countView.getTag());
        }
        countView.setText(String.valueOf(count));
        titleView.setText(titleRes);
        return row;
    }
}
