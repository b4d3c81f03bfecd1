/*
 * Shared click handler for every tab view: it finds the tapped view's index in the tab strip and
 * moves the ViewPager to that page, ignoring views not in the strip.
 */
package com.melnovio.app.views.widget;

import android.view.View;

class SlidingTabClickListener implements View.OnClickListener {
    final SlidingTabLayout tabLayout;

    SlidingTabClickListener(SlidingTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabLayout.tabStrip.getChildCount(); i++) {
            if (v == tabLayout.tabStrip.getChildAt(i)) {
                tabLayout.viewPager.setCurrentItem(i);
                return;
            }
        }
    }
}
