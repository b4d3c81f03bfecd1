/*
 * Custom binding for the rows of HomeFragment's SimpleAdapter. Returning true means this binder
 * has set the view; returning false leaves it to SimpleAdapter's default binding. An ImageView
 * takes a Bitmap directly, a String through Glide, or an Integer as a drawable resource id. The
 * view-count and source text views get a light font first, and the default binding still fills in
 * their text.
 */
package com.melnovio.app.views.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hindibrowser.app.R;

class ImageViewBinder implements SimpleAdapter.ViewBinder {
    final HomeFragment mainFragment;

    ImageViewBinder(HomeFragment homeFragment) {
        this.mainFragment = homeFragment;
    }

    @Override
    public boolean setViewValue(View view, Object obj, String str) {
        if (!(view instanceof ImageView)) {
            if (view.getId() != R.id.content_item_view_count && view.getId() != R.id.content_item_from) {
                return false;
            }
            // The typeface is cached in HomeFragment's static field, so the font asset is read
            // only on first use.
            if (HomeFragment.typeface == null) {
                HomeFragment.typeface = Typeface.createFromAsset(this.mainFragment.getActivity().getAssets(), "fonts/robotolight.ttf");
            }
            ((TextView) view).setTypeface(HomeFragment.typeface);
            return false;
        } else if (obj instanceof Bitmap) {
            ((ImageView) view).setImageBitmap((Bitmap) obj);
            return true;
        } else if (obj instanceof String) {
            Glide.with(this.mainFragment.getActivity()).load(obj).asBitmap().fitCenter().into((ImageView) view);
            return true;
        } else if (!(obj instanceof Integer)) {
            return false;
        } else {
            ((ImageView) view).setImageBitmap(BitmapFactory.decodeResource(this.mainFragment.getResources(), ((Integer) obj).intValue()));
            return true;
        }
    }
}
