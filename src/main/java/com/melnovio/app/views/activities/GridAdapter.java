/*
 * Feeds a grid of tiles from a list of GridItemData. Each tile is inflated once, and later calls
 * reuse it with its views cached in a GridViewHolder kept as the view tag. getView takes the icon
 * from the first source that applies, in this order: a file path, a drawable id, a drawable name,
 * then a default icon chosen by position. setItems only swaps the backing list and makes no notify
 * call.
 */
package com.melnovio.app.views.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hindibrowser.app.R;
import com.melnovio.app.models.data.GridItemData;

import java.util.ArrayList;
import java.util.List;

public class GridAdapter extends BaseAdapter {
    /**
     * A fixed list of five drawable names, used only for tiles whose style is set.
     */
    private List iconNames;
    private List items;
    private Context mContext;
    private LayoutInflater mInflater;

    public GridAdapter(Context context, List items) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.items = items;
        // A tile's default icon is picked from its position, cycling through the five names below.
        this.iconNames = new ArrayList();
        this.iconNames.add("ic_web_1");
        this.iconNames.add("ic_web_2");
        this.iconNames.add("ic_web_3");
        this.iconNames.add("ic_web_4");
        this.iconNames.add("ic_web_5");
    }

    public void setItems(List items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        GridViewHolder gridViewHolder;
        // A null view means nothing can be recycled, so the row is inflated and its holder
        // attached. Otherwise the holder is read back from the tag.
        if (view == null) {
            view = this.mInflater.inflate(R.layout.dail_item, viewGroup, false);
            gridViewHolder = new GridViewHolder((ImageView) view.findViewById(R.id.icon), (TextView) view.findViewById(R.id.title));
            view.setTag(gridViewHolder);
        } else {
            gridViewHolder = (GridViewHolder) view.getTag();
        }
        GridItemData gridItemData = (GridItemData) getItem(i);
        // If no source applies (path null, both ids -1, name null), the icon is not touched, so a
        // recycled tile keeps whatever image it showed before.
        if (gridItemData.iconPath != null) {
            Bitmap bitmap = BitmapFactory.decodeFile(gridItemData.iconPath);
            gridViewHolder.icon.setImageBitmap(bitmap);
        } else if (gridItemData.drawableResId != -1) {
            gridViewHolder.icon.setImageResource(gridItemData.drawableResId);
        } else if (gridItemData.resName != null) {
            // getIdentifier resolves the name at runtime and returns 0 when no drawable has that
            // name.
            int resId = mContext.getResources().getIdentifier(gridItemData.resName, "drawable", mContext.getPackageName());
            gridViewHolder.icon.setImageResource(resId);
        } else if (gridItemData.style != -1) {
            // cycle through the default web icons by position, so a tile keeps its icon
            int resId = mContext.getResources().getIdentifier((String) iconNames.get(i % iconNames.size()), "drawable", mContext.getPackageName());
            gridViewHolder.icon.setImageResource(resId);
        }
        gridViewHolder.title.setText(gridItemData.title);
        return view;
    }
}
