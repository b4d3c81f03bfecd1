/*
 * Hosts the bookmark and history lists as two pages of a swipeable pager with a sliding tab strip,
 * and hands a chosen URL back to the caller as an activity result. onCreate sets up the action
 * bar, then calls findViews, then setupViews; setupViews needs the pager that findViews looks up.
 * The fragments report back through forwarder objects built with this activity. A selection ends
 * in returnResult, which packs the URL and the new-window flag and finishes. Screen time is
 * reported to StatisticsManager from resume to pause.
 */
package com.melnovio.app.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;

import com.hindibrowser.app.R;
import com.melnovio.analytics2.StatisticsManager;
import com.melnovio.app.BaseActivity;
import com.melnovio.app.views.widget.SlidingTabLayout;
import com.melnovio.views.ScrollableViewPage;

import java.util.ArrayList;
import java.util.List;

public class FavoriteActivity extends BaseActivity {
    /**
     * Intent extra keys: EXTRA_HISTORY is read from the launching intent, while the other two are
     * written into the result intent.
     */
    public static final String EXTRA_HISTORY = "extra_history";
    public static final String EXTRA_KEY_URL = "extra_key_url";
    public static final String EXTRA_OPEN_IN_NEW = "extra_open_in_new";
    private FavoritePagerAdapter pagerAdapter;
    private ScrollableViewPage viewPager;
    private SlidingTabLayout tabLayout;
    /**
     * List order is page and tab order: index 0 is bookmarks and index 1 is history, which
     * setupViews relies on when it picks the start page.
     */
    private List fragments;
    BookmarkFragment bookmarkFragment;
    HistoryFragment historyFragment;

    public FavoriteActivity() {
        super(R.layout.activity_favorite);
        this.fragments = new ArrayList();
    }

    private void findViews() {
        this.viewPager = (ScrollableViewPage) findViewById(R.id.id_page_vp);
    }

    private void setupViews() {
        this.bookmarkFragment = new BookmarkFragment();
        this.bookmarkFragment.setCallback(new FavoriteChangeForwarder(this));
        this.historyFragment = new HistoryFragment();
        this.historyFragment.setOpenUrlListener(new FavoriteSelectionForwarder(this));
        this.historyFragment.setOnDataChangedListener(new FavoriteActivityRefresher(this));
        this.fragments.add(this.bookmarkFragment);
        this.fragments.add(this.historyFragment);
        // The adapter gets the list only after both fragments are added, so it sees exactly two
        // pages.
        this.pagerAdapter = new FavoritePagerAdapter(this, getSupportFragmentManager(), this.fragments);
        this.viewPager.setAdapter(this.pagerAdapter);
        // Starts on bookmarks unless the caller passed EXTRA_HISTORY as true; a missing extra
        // reads as false.
        this.viewPager.setCurrentItem(0);
        // Page 1 is the history tab.
        if (getIntent().getBooleanExtra(EXTRA_HISTORY, false)) {
            this.viewPager.setCurrentItem(1);
        }
        this.tabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
        this.tabLayout.setSelectTitleColor(getResources().getColor(R.color.main_color_2));
        this.tabLayout.setUnSelectTitleColor(getResources().getColor(R.color.text_nofocus));
        this.tabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.main_color_1));
        this.tabLayout.setTabViewIds(R.layout.tab_indicator, android.R.id.text1);
        this.tabLayout.setDistributeEvenly(true);
        // Linked last, after the colors and tab views are set and the pager has its adapter and
        // start page.
        this.tabLayout.setViewPager(this.viewPager);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void registerListeners() {
    }

    @Override
    protected void unregisterListeners() {
    }

    @Override
    protected void releaseResources() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar supportBar = getSupportActionBar();
        supportBar.setDisplayHomeAsUpEnabled(true);
        supportBar.setTitle(R.string.activity_title_history_bookmark);
        findViews();
        setupViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow arrives as android.R.id.home and closes the screen without a result, so the
        // caller receives RESULT_CANCELED and MainActivityBase clears its pending URL.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatisticsManager.getInstance().stopScreen(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatisticsManager.getInstance().trackScreenView(this);
    }

    /**
     * Builds the reply that MainActivityBase reads in onActivityResult: RESULT_OK with the URL and
     * the new-window flag under the same keys, then finishes. The caller loads the URL when its
     * fragments next resume.
     */
    final void returnResult(String url, boolean openInNewWindow) {
        Intent intent = new Intent(this, MainActivityBase.class);
        intent.putExtra(EXTRA_KEY_URL, url);
        intent.putExtra(EXTRA_OPEN_IN_NEW, openInNewWindow);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Locks paging and hides the tab strip together: false stops swipes and takes the tabs out of
     * layout with GONE, and true restores both.
     */
    public void setScrollable(boolean isChecked) {
        this.viewPager.setScrollable(isChecked);
        this.tabLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
