/*
 * Holds a tile's icon and title views so GridAdapter can rebind a recycled tile without looking
 * them up again.
 */
package com.melnovio.app.views.activities;

import android.widget.ImageView;
import android.widget.TextView;

class GridViewHolder {
    public final ImageView icon;
    public final TextView title;

    public GridViewHolder(ImageView imageView, TextView textView) {
        this.icon = imageView;
        this.title = textView;
    }
}
