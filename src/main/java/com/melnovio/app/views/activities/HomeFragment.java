/*
 * Builds the speed-dial home screen: a grid of shortcuts read from SpeedDialManager, a search box,
 * an embedded web view card, and a list of regional video items fetched through VideoListRequest.
 * The host activity must implement ActivityCallback. Between onAttach and onDetach the fragment is
 * registered on EventBus and forwards each UrlInfo event to that callback as a URL to load. The
 * instance is retained and its inflated view kept, so later onCreateView calls reuse the same
 * layout and only rebind adapters and listeners. A loadStarted flag keeps the video request from
 * starting again while it is set.
 */
package com.melnovio.app.views.activities;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.hindibrowser.app.R;
import com.melnovio.app.BaseApplication;
import com.melnovio.app.request.SpeedDialManager;
import com.melnovio.app.models.data.GridItemData;
import com.melnovio.app.api.request.VideoListRequest;
import com.melnovio.browser.browserview.webview.AndroidWebView;
import com.melnovio.dialog.DialogQueue;
import com.melnovio.dialog.DialogTag;
import com.melnovio.dialog.variants.ChoiceDialog;
import com.melnovio.dialog.variants.ChoiceItem;
import com.melnovio.model.UrlInfo;
import com.melnovio.util.Base64Util;
import com.melnovio.views.CustomerGridView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HomeFragment extends com.melnovio.app.views.activities.NavigableFragment {

    private static final String TAG = "MainFragment";
    private static final int DEFAULT_MODE = 0;
    private static final String  KEY_URL = "url";
    private static final String  KEY_VIEW_DESC = "view_desc";
    private static final int MODE_ONE = 1;
    private static final int MODE_TWO = 2;
    private static final int MODE_THREE = 3;
    private static final int MODE_FOUR = 4;
    private static final String  DEFAULT_NAV_URL = "http://portal.example/nav/04_2475.html?c=8";
    private static final String  VIDEO_SITE_URL = "http://videos.example";
    /**
     * Static, so every instance shares it. Each constructor call overwrites it with the result of
     * Base64Util.encodeBase64 over a fixed four-entry category list.
     */
    static String navigationConfig;
    private static final String  KEY_IMAGE = "img";
    private static final String  KEY_DURATION = "duration";
    private static final String  KEY_EYE = "view_EYE";
    private static final String  KEY_VIEW_COUNT = "view_count";
    private static final String  KEY_FROM = "from";
    private static final String  KEY_TITLE = "title";
    static Typeface typeface = null;

    InputMethodManager inputMethodManager;
    com.melnovio.app.views.widget.CustomScrollView scrollView;
    ActivityCallback eventListener;
    AndroidWebView webView;
    private CustomerGridView gridView;
    /**
     * Holds the list last read from SpeedDialManager. Each change reloads it from the manager and
     * hands it to gridAdapter, and showItemMenu indexes into it by grid position.
     */
    List gridItems;
    GridAdapter gridAdapter;
    ListView contentListView;
    SimpleAdapter contentAdapter;
    ImageView refreshButton;
    private Animation refreshAnimation;
    EditText searchInput;
    ImageView mSearchButton;
    boolean pendingLoad = false;
    /**
     * SimpleAdapter is built over this exact list instance, so new content must go into this list.
     * Assigning a new list to the field would leave the adapter showing the old one.
     */
    List contentItems = new ArrayList();
    /**
     * Set once a load is requested and never cleared in this class, so while it stays set, later
     * refreshContent calls return without doing anything.
     */
    boolean loadStarted = false;


    public HomeFragment() {
        // The string's char length is used as the byte count, which matches only because the
        // literal is plain ASCII.
        navigationConfig = Base64Util.encodeBase64("[[\"beauty\", 0, 1], [\"hotspot\", 0, 1],[\"movie\", 0, 1], [\"joke\", 0, 1]]".getBytes(),
                0, "[[\"beauty\", 0, 1], [\"hotspot\", 0, 1],[\"movie\", 0, 1], [\"joke\", 0, 1]]".length());
    }

    /**
     * Returns the MainPageFragment subclass rather than a plain HomeFragment.
     */
    public static MainPageFragment newInstance(){
        return new MainPageFragment();
    }

    private void loadRegionContent() {
        TelephonyManager telephonyManager = (TelephonyManager)this.getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        BaseApplication application = (BaseApplication)this.getActivity().getApplication();
        // The SIM country code is upper-cased with Locale.US so locale-specific case rules cannot
        // alter it; for example "in" becomes "IN". The constructor without a config is used only
        // when navigationConfig is empty.
        VideoListRequest request = navigationConfig.isEmpty() ? new VideoListRequest(application, telephonyManager.getSimCountryIso().toUpperCase(Locale.US)) : new VideoListRequest(application, telephonyManager.getSimCountryIso().toUpperCase(Locale.US), navigationConfig);
        // The response goes to HotVideoLoadCallback, which receives this fragment and the
        // application.
        request.execute(new com.melnovio.app.views.activities.HotVideoLoadCallback(this, application));
    }


    final void refreshContent() {
        if (!loadStarted) {
            loadStarted = true;
            // Animates only when both views exist. onCreateView assigns them before calling here,
            // so the spinner shows on the first load.
            if (refreshButton != null && refreshAnimation != null) {
                refreshButton.startAnimation(refreshAnimation);
            }
            loadRegionContent();
        }
    }


    private void dismissDialogs() {
        DialogQueue.getInstance().removeByTag((DialogTag) null);
    }

    private String trimLeadingSpaces(String string) {
        // Null and empty input are returned unchanged. Only the space character is stripped, not
        // tabs or other whitespace, so "  ab" gives "ab" and "   " gives an empty string.
        if (string == null || string.length() == 0)
            return string;
        int i = 0;
        while (i < string.length() && string.charAt(i) == ' ') {
            i++;
        }
        return string.substring(i);
    }

    public void bindItemClicks() {
        // There is nothing to bind before the list has laid out child views.
        if (contentListView == null || contentListView.getChildCount() == 0)
            return;
        // Child view i is paired with adapter item i. The loop stops at the smaller of the two
        // counts, so it copes with fewer children than items or the reverse.
        for (int i = 0; i < contentListView.getChildCount() && i < contentAdapter.getCount(); i++) {
            final Map item = (Map) contentAdapter.getItem(i);
            contentListView.getChildAt(i).setOnClickListener(
                    new com.melnovio.app.views.activities.HotVideoClickListener(this, item));
        }
    }

    final void showItemMenu(final int position) {
        ArrayList items = new ArrayList();
        // Items whose style is -1 get only the load-default choice; others also get open, edit,
        // delete and delete-all. The numbers are action codes, not list positions: delete is 1 but
        // sits third, after edit with 2.
        if (((GridItemData) gridItems.get(position)).style != -1) {
            items.add(new ChoiceItem(getString(R.string.menu_open_in_new), 0));
            items.add(new ChoiceItem(getString(R.string.menu_item_edit), 2));
            items.add(new ChoiceItem(getString(R.string.menu_item_delete), 1));
            items.add(new ChoiceItem(getString(R.string.menu_item_delete_all), 3));
        }
        items.add(new ChoiceItem(getString(R.string.menu_item_load_default), 4));
        ChoiceDialog dialog = new ChoiceDialog(items, new com.melnovio.app.views.activities.DialogCallback(this),
                new com.melnovio.app.views.activities.ItemMenuListener(this,items, position));
        // The choice list and grid position go to ItemMenuListener, and the dialog is queued
        // through DialogQueue rather than shown directly.
        DialogQueue.getInstance().enqueue(this.getActivity(), null, dialog);
    }

    public void saveGridItem(int position, GridItemData item) {
        // A position of -1 means append a new item; any other value replaces the item at that
        // index.
        if (position != -1)
            SpeedDialManager.getInstance().replaceItem(position, item);
        else
            SpeedDialManager.getInstance().addItem(item);

        // Re-reads the list from the manager instead of editing gridItems in place, so the grid
        // reflects whatever the manager now holds.
        gridItems = SpeedDialManager.getInstance().getGridItems();
        gridAdapter.setItems(gridItems);
        gridAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onNavigateStart() {
    }

    @Override
    protected void onNavigateEnd() {
    }

    @Override
    protected void onNavigateError() {
        if (searchInput != null) {
            searchInput.setText("");
        }
    }


    @Override
    protected void onWindowChanged(TabItem tab) {

    }

    @Override
    protected void setLoading(boolean loading) {

    }

    @Override
    protected void goBack() {

    }

    @Override
    protected void goForward() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement ActivityCallback fails here, at attach time, with a
        // message naming the activity.
        try {
            this.eventListener = (ActivityCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnEventListener");
        }
        // This registration is paired with unregister in onDetach, so onEvent(UrlInfo) receives
        // posted events only while the fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps its fields across configuration changes, which is what lets
        // scrollView survive for the null check in onCreateView.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        // The layout is inflated only once, and gridView is looked up only on that first pass and
        // reused afterwards.
        if (scrollView == null) {
            scrollView = (com.melnovio.app.views.widget.CustomScrollView) inflater.inflate(R.layout.main_fragment, container, false);
            scrollView.setOnScrollChangedListener(new com.melnovio.app.views.activities.SearchFocusClearer(this));
            gridView = (CustomerGridView) scrollView.findViewById(R.id.dail_grid);
        }
        // The web view, listeners and adapters below are set on every call, including when the
        // kept layout is reused.
        webView = (AndroidWebView) scrollView.findViewById(R.id.game_card_view);
        webView.setWebViewClient(new BrowserWebViewClient(this));
        webView.setOnLongClickListener(new com.melnovio.app.views.activities.LongClickConsumer(this));

        gridView.setOnItemClickListener(mOnItemClickListener);
        gridView.setOnItemLongClickListener(gridLongClickListener);
        // gridAdapter is recreated here from fresh manager data each time the view is created.
        gridItems = SpeedDialManager.getInstance().getGridItems();
        gridAdapter = new GridAdapter(getActivity(), gridItems);
        gridView.setAdapter(gridAdapter);

        // bind search related components
        searchInput = (EditText) scrollView.findViewById(R.id.input_search_string);
        searchInput.setOnEditorActionListener(new com.melnovio.app.views.activities.SearchEditorActionListener(this));
        searchInput.setOnFocusChangeListener(new com.melnovio.app.views.activities.FocusHideKeyboardListener(this));
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        mSearchButton = (ImageView) scrollView.findViewById(R.id.ic_search_button);
        mSearchButton.setOnClickListener(new com.melnovio.app.views.activities.SearchClickListener(this));
        mSearchButton.setOnTouchListener(new com.melnovio.app.views.activities.SearchButtonTouchListener(this));

        contentListView = (ListView) scrollView.findViewById(R.id.content_list_view);
        // Each key in the string array feeds the view id at the same index. For example, KEY_IMAGE
        // maps to content_item_image and KEY_VIEW_DESC maps to content_item_view_desc.
        contentAdapter = new SimpleAdapter(getActivity(),
                contentItems,
                R.layout.content_item,
                new String[]{KEY_IMAGE, KEY_DURATION, KEY_TITLE, KEY_EYE, KEY_VIEW_COUNT, KEY_FROM, KEY_VIEW_DESC},
                new int[]{R.id.content_item_image, R.id.content_item_image_desc,
                        R.id.content_item_title, R.id.content_item_eye,
                        R.id.content_item_view_count, R.id.content_item_from, R.id.content_item_view_desc});
        // ImageViewBinder gets the first chance to bind each value. SimpleAdapter falls back to
        // its default binding when the binder returns false.
        contentAdapter.setViewBinder(new com.melnovio.app.views.activities.ImageViewBinder(this));
        contentListView.setAdapter(contentAdapter);
        contentListView.setOnItemClickListener(new com.melnovio.app.views.activities.MainItemClickListener(this));

        refreshButton = (ImageView) scrollView.findViewById(R.id.content_title_refresh);
        refreshButton.setOnClickListener(new ActionClickListener(this));
        refreshAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.refresh_rotate);
        refreshAnimation.setInterpolator(new LinearInterpolator());

        // Called last so that refreshButton and refreshAnimation already exist when refreshContent
        // tries to animate.
        refreshContent();
        return scrollView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing eventListener makes onEvent ignore anything delivered after detach.
        EventBus.getDefault().unregister(this);
        this.eventListener = null;
    }

    /**
     * EventBus delivers UrlInfo posts to this method through its onEvent name. If the host is gone
     * or not ready, the URL is dropped rather than queued.
     */
    public void onEvent(UrlInfo event) {
        if (eventListener != null) {
            if (eventListener.isReady())
                eventListener.loadUrl(event.url, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissDialogs();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any search text each time the screen comes back.
        if (searchInput != null) {
            searchInput.setText("");
        }

        // update if the grid data has changed
        if (SpeedDialManager.getInstance().isDataUpdated() && gridView != null) {
            gridItems = SpeedDialManager.getInstance().getGridItems();
            gridAdapter.setItems(gridItems);
            gridView.setAdapter(gridAdapter);
        }
        // The screenshot work runs 200 ms after resume, on the main thread's looper, because
        // onResume runs there.
        new Handler().postDelayed(new com.melnovio.app.views.activities.ScreenshotRunnable(this), 200L);
    }

    /**
     * Field initializers run before the constructor body, so both listeners hold this fragment
     * from construction on.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new com.melnovio.app.views.activities.GridItemClickListener(this);

    private AdapterView.OnItemLongClickListener gridLongClickListener = new com.melnovio.app.views.activities.ItemLongClickListener(this);
}
