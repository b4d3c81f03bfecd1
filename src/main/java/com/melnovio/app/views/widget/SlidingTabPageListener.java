/*
 * Page listener that SlidingTabLayout installs on its ViewPager. It keeps the strip's indicator,
 * scroll position and title colors in step with paging, then forwards each event to the layout's
 * optional pageChangeListener. onPageScrollStateChanged stores the state that onPageSelected later
 * checks.
 */
package com.melnovio.app.views.widget;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

class SlidingTabPageListener implements ViewPager.OnPageChangeListener {
    final SlidingTabLayout tabLayout;
    /**
     * Last state passed to onPageScrollStateChanged; onPageSelected reads it to decide whether to reposition.
     */
    private int mScrollState;

    SlidingTabPageListener(SlidingTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    // Scroll state changed
    @Override
    public void onPageScrollStateChanged(int state) {
        // Stored before forwarding, so onPageSelected can tell a settled selection from one made
        // mid-swipe.
        mScrollState = state;

        if (tabLayout.pageChangeListener != null) {
            tabLayout.pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int tabStripChildCount = tabLayout.tabStrip.getChildCount();
        // An empty strip or a position outside the built tabs is ignored, and in that case the
        // outer listener is not told either.
        if ((tabStripChildCount == 0) || (position < 0) || (position >= tabStripChildCount)) {
            return;
        }

        tabLayout.tabStrip.setIndicatorPosition(position, positionOffset);

        View selectedTitle = tabLayout.tabStrip.getChildAt(position);
        // The strip scrolls by the same fraction of the current tab's width as the page: a 200px
        // tab at offset 0.25 adds 50px.
        int extraOffset = (selectedTitle != null)
                ? (int) (positionOffset * selectedTitle.getWidth())
                : 0;
        tabLayout.scrollToTab(position, extraOffset);

        if (tabLayout.pageChangeListener != null) {
            tabLayout.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    // Page selected
    @Override
    public void onPageSelected(int position) {
        // The indicator is snapped here only when the pager is idle; during a drag or settle,
        // onPageScrolled already moves it.
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            tabLayout.tabStrip.setIndicatorPosition(position, 0f);
            tabLayout.scrollToTab(position, 0);
        }

        // Same color rule as when tabs are built, applied to each tab's title view.
        for (int i = 0; i < tabLayout.tabStrip.getChildCount(); i++) {
            View tab = tabLayout.tabStrip.getChildAt(i);
            tab.setSelected(position == i);
            // The tab itself is the title when it is a TextView, as default tabs are; otherwise
            // the title is found by tabTitleId.
            TextView title = tab instanceof TextView ? (TextView) tab : (TextView) tab.findViewById(tabLayout.tabTitleId);
            if (i == position) {
                if (tabLayout.selectedTitleColor != 0) {
                    title.setTextColor(tabLayout.selectedTitleColor);
                } else if (tabLayout.unselectedTitleColor != 0) {
                    title.setTextColor(tabLayout.unselectedTitleColor);
                }
            } else {
                if (tabLayout.unselectedTitleColor != 0) {
                    title.setTextColor(tabLayout.unselectedTitleColor);
                }
            }
        }

        if (tabLayout.pageChangeListener != null) {
            tabLayout.pageChangeListener.onPageSelected(position);
        }
    }
}
