package com.melnovio.app.views.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * To be used with ViewPager to provide a tab indicator component which give constant feedback as to
 * the user's scroll progress.
 * <p/>
 * To use the component, simply add it to your view hierarchy. Then in your
 * {@link android.app.Activity} or {@link android.support.v4.app.Fragment} call
 * {@link #setViewPager(android.support.v4.view.ViewPager)} providing it the ViewPager this layout is being used for.
 * <p/>
 * The colors can be customized in two ways. The first and simplest is to provide an array of colors
 * via {@link #setSelectedIndicatorColors(int...)}. The
 * alternative is via the {@link TabIndicatorColorizer} interface which provides you complete control over
 * which color is used for any individual position.
 * <p/>
 * The views used as tabs can be customized by calling {@link #setTabViewIds(int, int)},
 * providing the layout ID of your custom layout.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    /**
     * Holds one child per adapter page, in page order, so a child's index is its page position.
     */
    final SlidingTabStrip tabStrip;
    private static final int tabPaddingDp = 16;
    private static final int tabTextSizeDp = 12;
    private static final int tabOffsetDp = 24;
    private int tabOffsetPx;
    private boolean distributeEvenly;
    private SparseArray tabContentDescriptions;

    /**
     * Title text color, selected
     */
    int selectedTitleColor;

    /**
     * Title text color, unselected
     */
    int unselectedTitleColor;

    /**
     * A ViewPager instance linked to this tab component
     */
    ViewPager viewPager;

    ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Id of the TextView inside the custom tab layout.
     */
    int tabTitleId;

    /**
     * Id of the custom tab layout.
     */
    private int tabViewLayoutId;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        tabContentDescriptions = new SparseArray();
        // 0 (transparent) means no color was set. Titles then keep the tab view's own text color.
        selectedTitleColor = 0;
        unselectedTitleColor = 0;
        // Disable the Scroll Bar
        setHorizontalScrollBarEnabled(false);
        // Make sure that the Tab Strips fills this View
        setFillViewport(true);

        // 24dp in pixels, truncated by the cast. For example, density 2.0 gives 48px.
        tabOffsetPx = (int)(tabOffsetDp * getResources().getDisplayMetrics().density);
        tabStrip = new SlidingTabStrip(context);
        // The strip is this scroll view's only child.
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Populate tab title.
     */
    private void populateTabs() {
        // Needs a pager with an adapter. Tabs are appended to the strip, so the strip must be
        // emptied first, as setViewPager does.
        final PagerAdapter adapter = viewPager.getAdapter();
        final SlidingTabClickListener tabClickListener = new SlidingTabClickListener(this);

        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView = null;
            TextView tabTextView = null;
            // A custom layout is used only when setTabViewIds has set a nonzero layout id.
            final int textViewId = tabViewLayoutId;
            if (textViewId != 0) {
                tabView = LayoutInflater.from(getContext()).inflate(
                        textViewId, tabStrip, false);
                tabTextView = (TextView) tabView.findViewById(tabTitleId);
            }

            if (tabView == null) {
                tabView = createDefaultTabView(getContext());

            }

            // When no title TextView was found, the tab view itself becomes the title if it is a
            // TextView.
            if (tabTextView == null && TextView.class.isInstance(tabView)) {
                tabTextView = (TextView) tabView;

            }

            // Zero width with weight 1 gives every tab an equal share of the strip's width.
            if (distributeEvenly) {
                final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabView
                        .getLayoutParams();
                lp.width = 0;
                lp.weight = 1;
            }

            tabTextView.setText(adapter.getPageTitle(i));
            tabView.setOnClickListener(tabClickListener);
            // Descriptions are looked up by index here, so they must be set before setViewPager to
            // take effect.
            String desc = (String) tabContentDescriptions.get(i, null);
            if (desc != null) {
                tabView.setContentDescription(desc);
            }
            tabStrip.addView(tabView);
            if (i == viewPager.getCurrentItem()) {
                tabView.setSelected(true);
            }
            // The current tab gets the selected color, falling back to the unselected color. Other
            // tabs change color only when an unselected color is set.
            if (i == viewPager.getCurrentItem()) {
                if (selectedTitleColor != 0) {
                    tabTextView.setTextColor(selectedTitleColor);
                } else if (unselectedTitleColor != 0) {
                    tabTextView.setTextColor(unselectedTitleColor);
                }
            } else {
                if (unselectedTitleColor != 0) {
                    tabTextView.setTextColor(unselectedTitleColor);
                }
            }
        }
    }

    /**
     * Scroll to the item position specified.
     *
     * @param tabIndex      Tab item position in the TabStrip.
     * @param positionOffset Extra horizontal offset in pixels.
     */
    final void scrollToTab(int tabIndex, int positionOffset) {
        // Indices outside the strip are ignored, and so is an empty strip.
        int tabStripChildCount = tabStrip.getChildCount();
        if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return;
        }

        View selectedChild = tabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            int targetScrollX = selectedChild.getLeft() + positionOffset;

            // Shifting left by the offset keeps part of the previous tab in view, while the first
            // tab at rest stays flush left. For example, a tab at 300px with 48px offset scrolls
            // to 252.
            if (tabIndex > 0 || positionOffset > 0) {
                // If we're not at the first child and are mid-scroll, make sure we obey
                // the offset
                targetScrollX -= tabOffsetPx;
            }
            scrollTo(targetScrollX, 0);
        }
    }

    /**
     * Set the custom layout to be inflated for the tab views.
     *
     * @param layoutResId Layout id to be inflated
     * @param titleId Id of the TextView in that layout that shows the title.
     */
    public void setTabViewIds(int layoutResId, int titleId) {
        // Takes effect at the next setViewPager; tabs already built are not rebuilt.
        tabViewLayoutId = layoutResId;
        tabTitleId = titleId;
    }

    /**
     * Create default tab view when no custom views is specified. A simple text view is used.
     *
     * @param context A Context.
     * @return Default tab title view.
     */
    protected TextView createDefaultTabView(Context context) {
        // Centered, bold, all-caps text with 16dp padding on every side and the theme's selectable
        // background.
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        // Applied in sp, so the size follows the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSizeDp);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));

        TypedValue outValue = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground,
                outValue, true);
        textView.setBackgroundResource(outValue.resourceId);
        textView.setAllCaps(true);

        // For example, 16dp at density 1.5 gives 24px.
        int padding = (int) (tabPaddingDp * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);

        return textView;
    }

    /**
     * Set content description for the tab at given index.
     * @param i        Tab index.
     * @param desc      Content description related to the tab at index i.
     */
    public void setTabContentDescription(int i, String desc) {
        // Read only when tabs are built, so later changes reach existing tabs only after
        // setViewPager is called again.
        tabContentDescriptions.put(i, desc);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Lines the strip up with the pager's current page whenever the view is attached.
        if (viewPager != null) {
            scrollToTab(viewPager.getCurrentItem(), 0);
        }
    }

    public void setCustomTabColorizer(TabIndicatorColorizer tabColorizer) {
        tabStrip.setCustomTabColorizer(tabColorizer);
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    /**
     * Set OnPageChangeListener of ViewPager.
     * @param listener       OnPageChangeListener instance of ViewPager.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Gets every pager callback after this layout has handled it. The pager's own listener
        // slot is taken by setViewPager.
        this.pageChangeListener = listener;
    }

    /**
     * Read when tabs are built and on each page selection.
     */
    public void setSelectTitleColor(int color) {
        this.selectedTitleColor = color;
    }

    /**
     * Sets the colored used to each indicator(tap slider.) in the TabStrip.
     * @param colors       An array of colors, specifying the color of each relative indicator,
     *                     from left to right.
     */
    public void setSelectedIndicatorColors(int... colors) {
        tabStrip.setSelectedIndicatorColors(colors);
    }

    /**
     * Read when tabs are built and on each page selection.
     */
    public void setUnSelectTitleColor(int color) {
        this.unselectedTitleColor = color;
    }

    /**
     * Associate this SlindingTabLayout with an existing ViewPager.
     * @param viewPager     A ViewPager instance.
     */
    public void setViewPager(ViewPager viewPager) {
        // Emptied first so that re-associating does not duplicate tabs. With a null pager the
        // strip stays empty.
        tabStrip.removeAllViews();

        this.viewPager = viewPager;
        if (viewPager != null) {
            // Replaces any listener already on the pager. Callers that need page events must
            // register through setOnPageChangeListener.
            viewPager.setOnPageChangeListener(new SlidingTabPageListener(this));
            populateTabs();
        }
    }
}
