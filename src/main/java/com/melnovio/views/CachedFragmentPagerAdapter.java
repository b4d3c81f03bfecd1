/*
 * Pager adapter that remembers the fragment at each position while the pager holds it.
 * instantiateItem stores the fragment from the superclass under its position, and destroyItem
 * removes it. getCachedFragment therefore returns null for any position not currently
 * instantiated. Subclasses supply the fragments through the FragmentPagerAdapter methods.
 */
package com.melnovio.views;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.lang.reflect.Field;

public abstract class CachedFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Keyed by pager position, holding only the live fragments.
     */
    private SparseArray fragments = new SparseArray();

    public CachedFragmentPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // Removed from the cache before the superclass detaches the fragment.
        this.fragments.remove(i);
        super.destroyItem(viewGroup, i, obj);
    }

    public Fragment getCachedFragment(int i) {
        return (Fragment) this.fragments.get(i);
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        Fragment fragment = (Fragment) super.instantiateItem(viewGroup, i);
        this.fragments.put(i, fragment);
        try {
            // Restored state must be unparcelled with the fragment's own class loader
            Field fragmentSavedFragmentState = Fragment.class.getDeclaredField("mSavedFragmentState");
            fragmentSavedFragmentState.setAccessible(true);
            Bundle bundle = (Bundle) fragmentSavedFragmentState.get(fragment);
            if (bundle != null) {
                bundle.setClassLoader(fragment.getClass().getClassLoader());
            }
        } catch (Exception e) {
        }
        return fragment;
    }
}
