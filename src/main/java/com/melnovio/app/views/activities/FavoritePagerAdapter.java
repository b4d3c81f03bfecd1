/*
 * Supplies the favorite screen's pager with a fixed list of fragments, one page per entry. Page
 * count and contents come straight from the list given to the constructor.
 */
package com.melnovio.app.views.activities;

import android.support.v4.app.Fragment;

import com.hindibrowser.app.R;

import java.util.ArrayList;
import java.util.List;

public class FavoritePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    final FavoriteActivity favoriteActivity;
    List pages = new ArrayList();

    public FavoritePagerAdapter(FavoriteActivity activity, android.support.v4.app.FragmentManager fragmentManager, List pages) {
        super(fragmentManager);
        favoriteActivity = activity;
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int i) {
        return (Fragment) pages.get(i);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int i) {
        // The title is chosen by instance identity. The page that is the activity's
        // historyFragment gets the history title, and every other page gets the favorite title.
        return (Fragment) pages.get(i) == this.favoriteActivity.historyFragment ? this.favoriteActivity.getResources().getString(R.string.history_title) : this.favoriteActivity.getResources().getString(R.string.favorite_title);
    }
}
