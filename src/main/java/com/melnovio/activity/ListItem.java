/*
 * Base for download list rows: subclasses set itemType and build their own view, and the view type
 * is taken from that type.
 */
package com.melnovio.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

abstract class ListItem {
    protected ItemType itemType;

    ItemType getItemType() {
        return itemType;
    }

    abstract View createView(Context context, View view, ViewGroup viewGroup);

    int getViewType() {
        return getItemType().getValue();
    }
}
