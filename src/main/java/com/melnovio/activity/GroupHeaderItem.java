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
        View inflater;
        // A recycled view is reused without a type check. This relies on the adapter's view type
        // giving back only header views.
        if (convertView == null) {
            inflater = LayoutInflater.from(context).inflate(R.layout.download_group_view, parent, false);
        } else {
            inflater = convertView;
        }
        TextView textView = (TextView) inflater.findViewById(R.id.title);
        TextView textView2 = (TextView) inflater.findViewById(R.id.count);
        if (convertView == null) {
            textView.setTag(textView.getTextColors());
            textView2.setTag(textView2.getBackground());
        }
        // Only the downloaded group's header changes the title colour and the count background.
        if (titleRes == R.string.download_group_downloaded) {
            textView.setTextColor(context.getResources().getColor(R.color.downloaded_text_color));
            textView2.setBackgroundResource(R.drawable.shape_download_group_count_downloaded_bg);
        } else if (textView.getTag() instanceof ColorStateList) {
            textView.setTextColor((ColorStateList) textView.getTag());
            textView2.setBackgroundDrawable((Drawable) textView2.getTag());
        }
        textView2.setText(String.valueOf(count));
        textView.setText(titleRes);
        return inflater;
    }
}
