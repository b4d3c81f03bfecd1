/*
 * Runs the browser's main screen. It swaps a speed-dial page and a browser page inside one
 * container, keeps the address bar and tool bar in step with the current tab, and routes URLs from
 * intents, other screens and the toolbar into the current tab or a new one. Tabs come from
 * TabManager, and getCurrentWindow opens the speedhome page whenever no tab is current. URLs
 * returned by other screens wait in fields until onResumeFragments loads them and picks the page
 * to show. Helper listener objects built with this activity receive address bar, menu, setting and
 * page callbacks.
 */
package com.melnovio.app.views.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.hindibrowser.app.R;
import com.melnovio.activity.GridItemEditActivity;
import com.melnovio.analytics2.StatisticsManager;
import com.melnovio.app.BaseActivity;
import com.melnovio.app.models.data.GridItemData;
import com.melnovio.app.request.AppUpdateHelper;
import com.melnovio.app.utils.ScreenshotUtils;
import com.melnovio.app.views.widget.AddressBar;
import com.melnovio.app.views.widget.AddressBarListener;
import com.melnovio.app.views.widget.SettingMenu;
import com.melnovio.app.views.widget.SettingMenuListener;
import com.melnovio.app.views.widget.ToolBar;
import com.melnovio.app.views.widget.ToolBarListener;
import com.melnovio.browser.Browser;
import com.melnovio.browser.common.SettingChangeListener;
import com.melnovio.browser.common.SettingManager;
import com.melnovio.dialog.RateUsDialog;
import com.melnovio.model.EmptyModel;
import com.melnovio.model.FlagHolder;
import com.melnovio.model.NullModel;
import com.melnovio.model.OperationResult;
import com.melnovio.model.PlaceholderModel;
import com.melnovio.model.StubModel;
import com.melnovio.model.Timestamp;
import com.melnovio.model.UpdateInfo;
import com.melnovio.service.MainService;
import com.melnovio.store.Favorite;
import com.melnovio.store.FavoriteManager;
import com.melnovio.util.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;

import de.greenrobot.event.EventBus;

public class MainActivityBase extends BaseActivity implements ActivityCallback, ToolBarListener {
    public static final String AD_PREF_NAME = "speed_ad_pref";
    /**
     * Used both as the preferences file name and as the key inside it that holds the launch
     * counter.
     */
    private static final String PREF_LAUNCH_TIMES = "LAUNCH_TIMES";
    private static final String TAG = "MainActivityBase";
    /**
     * How long, in ms, a first back press at the start page keeps exitPending set before
     * exitResetTask clears it.
     */
    private static final int EXIT_DELAY_MS = 5000;
    /**
     * Bundle key holding the class name of the page on screen; onSaveInstanceState writes it and
     * onCreate reads it.
     */
    private static final String STATE_CURRENT_FRAGMENT = "CurrentFragment";
    /**
     * Same value as Activity.RESULT_CANCELED, which a finished activity returns when it set no
     * result.
     */
    private static final int RESULT_CANCEL = 0;
    /**
     * Request codes for startActivityForResult; onActivityResult hands any other code to the
     * current tab's browser.
     */
    static final int REQUEST_SEARCH = 1;
    static final int REQUEST_OPEN_URL = 2;
    private static final int REQUEST_ADD_GRID = 3;
    private static final int REQUEST_EDIT_GRID = 4;
    /**
     * openInNewWindow and pendingUrl hold a URL request until onResumeFragments loads it; loadUrl
     * and the REQUEST_OPEN_URL result both write them.
     */
    private boolean openInNewWindow;
    /**
     * Set from a REQUEST_SEARCH result, then loaded into the current tab and cleared on the next
     * onResumeFragments.
     */
    private String mSearchUrl;
    private String pendingUrl;
    private View contentView;
    private Toast toast;
    TabManager windowManager;
    /**
     * Whichever of speedDialFragment and browserFragment is on screen; it is compared by identity
     * to decide back, share and page switching.
     */
    NavigableFragment currentFragment;
    MainPageFragment speedDialFragment;
    BrowserFragment browserFragment;
    ToolBar toolBar;
    AddressBar addressBar;
    SettingMenu settingMenu;
    private ActionBar mActionBar;
    /**
     * Every dialog in this list is dismissed on each pause.
     */
    private ArrayList dialogs = new ArrayList();
    /**
     * True from a first back press at the start page until the reset task runs, a touch is
     * handled, the activity pauses, or a second press exits.
     */
    boolean exitPending = false;
    /**
     * Posts both the exit reset and the update dialog work onto the main thread.
     */
    private Handler mHandler = new MainActivityHandler(this);
    private Runnable exitResetTask = new ResetFlagRunnable(this);
    private AddressBarListener addressBarListener = new ToolbarActionHandler(this);
    private BrowserCallbacks browserFragmentListener = new BrowserPageListener(this);
    private SettingMenuListener settingMenuListener = new MenuActionHandler(this);
    private SettingChangeListener configListener = new UrlSelectListener(this);

    public MainActivityBase() {
        super(R.layout.activity_main);
    }

    /**
     * Returns true when the back press was used inside the page, and false when there is nothing
     * to go back to, so onKeyUp may offer to exit. The checks run in order. An open showcase is
     * closed first. The speed-dial page never goes back. A tab with history goes back and brings
     * the browser page forward. Otherwise, whether the tab has left the speedhome page decides
     * between marking it loading and returning false.
     */
    private boolean handleBackPress() {
        Browser browser = this.getCurrentWindow().getBrowser();
        boolean backed = true;
        String previousUrl = browser.getPreviousUrl();
        if (this.browserFragment != null && this.browserFragment.isShowcaseShown()) {
            this.browserFragment.hideShowcase();
        } else if (this.currentFragment == this.speedDialFragment) {
            backed = false;
        } else if (browser.canGoBack()) {
            LogUtil.logVerbose(TAG, "performGoBack:");
            this.showBrowser();
            browser.goBack();
        } else if (!browser.isVisitedHistory() && previousUrl != null && previousUrl.equals("file:///android_asset/speedhome.html")) {
            this.currentFragment.setLoading(true);
        } else if (!browser.getOriginalUrl().equals("file:///android_asset/speedhome.html")) {
            this.currentFragment.setLoading(true);
        } else {
            backed = false;
        }

        return backed;
    }

    /**
     * Returns the current tab, or opens the speedhome page through TabManager with
     * WindowOpenOptions(true, true) when none is current. That new tab gets a thumbnail captured
     * from the content view.
     */
    final TabItem getCurrentWindow() {
        TabItem currentWindow = this.windowManager.getCurrentWindow();
        if (currentWindow == null) {
            currentWindow = this.windowManager.openWindow("file:///android_asset/speedhome.html", new WindowOpenOptions(true, true));
            currentWindow.setThumbnail(this.captureScreenshot());
        }

        return currentWindow;
    }

    /**
     * Renders contentView into a bitmap sized by the screenshot_width and screenshot_height
     * dimensions; RGB_565 uses two bytes per pixel and has no alpha.
     */
    final Bitmap captureScreenshot() {
        return ScreenshotUtils.capture(this.contentView, this.getResources().getDimensionPixelSize(R.dimen.screenshot_width), this.getResources().getDimensionPixelSize(R.dimen.screenshot_height), true, Bitmap.Config.RGB_565);
    }

    /**
     * Puts the speed-dial page on screen in portrait. It pauses the browser page, then either adds
     * the speed-dial fragment once or shows the existing one and hides the browser page. Last, it
     * clears the address bar and switches it to the search icon. currentFragment is set only after
     * the transaction is queued.
     */
    final void showSpeedDial() {
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (this.browserFragment != null) {
            this.browserFragment.onPause();
        }

        if (this.speedDialFragment == null) {
            MainPageFragment oldSpeedDialFragment = this.speedDialFragment;
            this.speedDialFragment = MainPageFragment.newInstance();
            TabItem currentWindow = this.getCurrentWindow();
            if (currentWindow == null) {
                currentWindow = this.windowManager.openWindow("file:///android_asset/speedhome.html", new WindowOpenOptions(true, true));
                currentWindow.setThumbnail(this.captureScreenshot());
            }
            this.speedDialFragment.setWindowInfo(currentWindow);
            FragmentTransaction fmt = this.getSupportFragmentManager().beginTransaction();
            // Tagged with its class name so onCreate can find the same instance with
            // findFragmentByTag after a recreation.
            fmt.add(R.id.content_container, this.speedDialFragment, MainPageFragment.class.getName());
            // commitAllowingStateLoss lets the add go through even after the state has been saved,
            // though the add is then missing from that saved state.
            fmt.commitAllowingStateLoss();
            LogUtil.logVerbose("MainActivityBase", "showSpeedDailFragment add main fragment   currentWindow:" + currentWindow);
        } else {
            this.speedDialFragment.setWindowInfo(this.getCurrentWindow());
            FragmentTransaction mFragmentTransaction = this.getSupportFragmentManager().beginTransaction();
            mFragmentTransaction.show(this.speedDialFragment);
            if (this.browserFragment != null) {
                mFragmentTransaction.hide(this.browserFragment);
            }

            mFragmentTransaction.commit();
            LogUtil.logVerbose("MainActivityBase", "showSpeedDailFragment show fragment: " + this.speedDialFragment);
        }

        this.speedDialFragment.onNavigateError();
        this.currentFragment = this.speedDialFragment;
        this.addressBar.setUrl(null);
        this.addressBar.showSearchIcon();
    }

    /**
     * Puts the browser page on screen and lets the sensor choose the orientation. Nothing happens
     * when it is already current. Otherwise it adds the fragment on first use, or shows it and
     * hides speed dial. It then refreshes the address bar text, switches the bar to bookmark and
     * reload buttons, and marks the page bookmarked when FavoriteManager holds the tab's original
     * URL.
     */
    final void showBrowser() {
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        if (this.currentFragment != this.browserFragment) {
            if (this.browserFragment == null) {
                this.browserFragment = BrowserFragment.newInstance();
                FragmentTransaction mFragmentTransaction = this.getSupportFragmentManager().beginTransaction();
                // Listener and tab are set before the add is committed, so the new fragment has
                // them when it starts.
                this.browserFragment.setListener(this.browserFragmentListener);
                this.browserFragment.setWindowInfo(this.getCurrentWindow());
                mFragmentTransaction.add(R.id.content_container, this.browserFragment, BrowserFragment.class.getName());
                mFragmentTransaction.commit();
                LogUtil.logVerbose("MainActivityBase", "showBrowserFragment add main fragment");
            } else {
                FragmentTransaction mFragmentTransaction = this.getSupportFragmentManager().beginTransaction();
                // Hiding and showing a fragment runs none of its lifecycle callbacks, so onResume
                // is called by hand here, matching the manual onPause in showSpeedDial.
                this.browserFragment.onResume();
                this.browserFragment.setWindowInfo(this.getCurrentWindow());
                this.browserFragment.setListener(this.browserFragmentListener);
                mFragmentTransaction.show(this.browserFragment);
                if (this.speedDialFragment != null) {
                    mFragmentTransaction.hide(this.speedDialFragment);
                }

                mFragmentTransaction.commit();
                LogUtil.logVerbose("MainActivityBase", "showBrowserFragment show fragment");
            }

            this.currentFragment = this.browserFragment;
            // updateTitle is false, so the bar shows the URL, not the page title.
            this.updateAddressBar(this.getCurrentWindow().getBrowser().getOriginalUrl(), false);
            this.addressBar.showBookmarkAndReload();
            boolean isFavorite = FavoriteManager.getInstance().contains(new Favorite(this.getCurrentWindow().getBrowser().getOriginalUrl()));
            this.addressBar.setBookmarked(isFavorite);
        }
    }

    /**
     * Chooses the address bar text. The speedhome page gives null. Any other page gives its title
     * only when updateTitle is true and the title is present and is not speedhome.html; otherwise
     * it gives the URL. Example: with updateTitle true and the title "News", the bar shows "News";
     * with updateTitle false it shows the URL. url must not be null.
     */
    final void updateAddressBar(String url, boolean updateTitle) {
        if (url.equals("file:///android_asset/speedhome.html")) {
            this.addressBar.setUrl(null);
        } else {
            String title = this.getCurrentWindow().getBrowser().getTitle();
            if (title == null || !updateTitle) {
                this.addressBar.setUrl(url);
            } else if (title.equals("speedhome.html")) {
                this.addressBar.setUrl(url);
            } else {
                this.addressBar.setUrl(title);
            }
        }
    }

    @Override
    protected void initViews() {
        // SettingManager holds a single listener; onDestroy sets it back to null.
        SettingManager.getInstance().setListener(configListener);
        this.mActionBar = this.getSupportActionBar();
        this.mActionBar.setDisplayShowTitleEnabled(false);
        this.mActionBar.setDisplayShowCustomEnabled(true);
        this.mActionBar.setDisplayShowHomeEnabled(false);
        this.mActionBar.setCustomView(R.layout.custom_action_bar);
        ((Toolbar) this.mActionBar.getCustomView().getParent()).setContentInsetsAbsolute(0, 0);
        // The custom view itself is the address bar, so the root of custom_action_bar must be an
        // AddressBar for this cast.
        this.addressBar = (AddressBar) this.mActionBar.getCustomView();
        this.addressBar.setListener(this.addressBarListener);
        this.toolBar = (ToolBar) this.findViewById(R.id.toolbar);
        this.toolBar.setListener(this);
        this.contentView = this.findViewById(R.id.content_container);
        this.settingMenu = (SettingMenu) this.findViewById(R.id.setting_menu);
        this.settingMenu.setListener(this.settingMenuListener);
        // Seeds the menu toggles with the current image blocking, incognito and night mode
        // settings.
        this.settingMenu.updateState(SettingManager.getInstance().isBlockImages(), SettingManager.getInstance().getEnableIncognito(), SettingManager.getInstance().isNightMode());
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
    protected void onPostSetContent() {
        // windowManager stays null until this runs, and getCurrentWindow, loadUrl, onKeyUp and
        // onResumeFragments all read it.
        this.windowManager = TabManager.getInstance(this);
    }

    @Override
    protected void setFullScreenPortrait() {
        super.setFullScreenPortrait();
    }

    @Override
    public void onStopClicked() {
        // The stop button reuses the address bar listener's stop handling.
        this.addressBarListener.onStop();
    }

    @Override
    public void onHomeClicked() {
        // A loading tab is stopped and marked loading; a finished one has the mark cleared. The
        // menu and any showcase close in both cases.
        if (this.currentFragment != null) {
            if (this.getCurrentWindow().getBrowser().isLoading()) {
                this.getCurrentWindow().getBrowser().stop();
                this.currentFragment.setLoading(true);
            } else {
                this.currentFragment.setLoading(false);
            }
        }

        this.settingMenu.hide();
        if (this.browserFragment != null) {
            this.browserFragment.hideShowcase();
        }

    }

    @Override
    public void onMenuClicked() {
        if (this.settingMenu.isShowing()) {
            this.settingMenu.hide();
        } else {
            // Share is offered only while the browser page is on screen.
            this.settingMenu.setShareEnabled(this.currentFragment == this.browserFragment);
            this.settingMenu.show();
        }

        if (this.browserFragment != null) {
            this.browserFragment.hideShowcase();
        }

    }

    @Override
    public void onAddWindowClicked() {
        LogUtil.logVerbose("MainActivityBase", "onAddWindow!!");
        // The thumbnail is taken before MainWindowActivity starts, so it shows the page as it is
        // now.
        this.getCurrentWindow().setThumbnail(this.captureScreenshot());
        this.startActivity(new Intent(this, MainWindowActivity.class));
        this.settingMenu.hide();
        if (this.browserFragment != null) {
            this.browserFragment.hideShowcase();
        }

    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void onMoreClicked() {
        Intent intent = new Intent(this, GridItemEditActivity.class);
        // onActivityResult saves the result as a new item.
        this.startActivityForResult(intent, REQUEST_ADD_GRID);
    }

    /**
     * A false result from handleBackPress is ignored here, unlike in onKeyUp, so the toolbar back
     * button never starts the exit prompt.
     */
    @Override
    public void onBackClicked() {
        if (this.browserFragment != null) {
            this.browserFragment.hideShowcase();
        }
        this.handleBackPress();
        this.settingMenu.hide();
    }

    @Override
    public void onForwardClicked() {
        Browser browser = this.getCurrentWindow().getBrowser();
        // The browser page is shown only when there was history ahead to move to.
        if (browser.canGoForward()) {
            browser.goForward();
            this.showBrowser();
        }

        this.settingMenu.hide();
        if (this.browserFragment != null) {
            this.browserFragment.hideShowcase();
        }

    }

    @Override
    public void onItemEdit(int index, GridItemData itemData) {
        Intent intent = new Intent(this, GridItemEditActivity.class);
        intent.putExtra(GridItemEditActivity.EXTRA_ITEM_DATA, itemData);
        intent.putExtra(GridItemEditActivity.EXTRA_ITEM_POSITION, index);
        this.startActivityForResult(intent, REQUEST_EDIT_GRID);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch the view tree handled cancels a pending exit, so two back presses exit only
        // when no touch came between them.
        boolean dispatched = super.dispatchTouchEvent(ev);
        if (dispatched) {
            this.exitPending = false;
            this.mHandler.removeCallbacks(this.exitResetTask);
        }

        return dispatched;
    }

    @Override
    public void loadUrl(String url, boolean openInNewTab) {
        LogUtil.logVerbose(TAG, "openUrl:" + url);
        this.openInNewWindow = openInNewTab;
        this.pendingUrl = url;
        if (url != null) {
            if (openInNewTab) {
                if (this.windowManager.getWindowCount() == this.windowManager.getMaxWindows()) {
                    Toast.makeText(this, R.string.max_window_limited, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Captured before opening, so the screenshot still belongs to the tab that was
                // current.
                this.getCurrentWindow().setThumbnail(this.captureScreenshot());
                this.windowManager.openWindow(url, new WindowOpenOptions(false, true));
                this.toolBar.setWindowCount(this.windowManager.getWindowCount());
            } else {
                this.getCurrentWindow().getBrowser().loadUrl(url);
            }

            this.showBrowser();
            // Cleared so onResumeFragments does not load the same URL a second time.
            this.pendingUrl = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Search and open-URL results are only stored in fields here. onActivityResult runs before
        // the activity resumes, so onResumeFragments loads them afterwards. Grid results go
        // straight to the speed-dial fragment, and any other code goes to the page's browser.
        if (requestCode == REQUEST_SEARCH) {
            if (resultCode == Activity.RESULT_OK) {
                this.mSearchUrl = data.getStringExtra("url");
                LogUtil.logVerbose(TAG, "mSearchUrl:" + this.mSearchUrl);
            } else if (resultCode == RESULT_CANCEL) {
                LogUtil.logVerbose(TAG, "cancel ...");
                this.mSearchUrl = null;
            }
        } else if (requestCode == REQUEST_OPEN_URL) {
            if (resultCode == Activity.RESULT_OK) {
                this.pendingUrl = data.getStringExtra(FavoriteActivity.EXTRA_KEY_URL);
                this.openInNewWindow = data.getBooleanExtra(FavoriteActivity.EXTRA_OPEN_IN_NEW, false);
            } else if (resultCode == RESULT_CANCEL) {
                this.pendingUrl = null;
                this.openInNewWindow = false;
            }
        } else if (requestCode == REQUEST_EDIT_GRID) {
            if (resultCode == Activity.RESULT_OK) {
                // The position reads as -1 when the extra is missing, the same value the add path
                // passes.
                this.speedDialFragment.saveGridItem(data.getIntExtra(GridItemEditActivity.EXTRA_ITEM_POSITION, -1), (GridItemData) data.getSerializableExtra(GridItemEditActivity.EXTRA_ITEM_DATA));
            }
        } else if (requestCode == REQUEST_ADD_GRID) {
            if (resultCode == Activity.RESULT_OK) {
                this.speedDialFragment.saveGridItem(-1, (GridItemData) data.getSerializableExtra(GridItemEditActivity.EXTRA_ITEM_DATA));
            }
        } else {
            // A file chosen for the page's upload goes back to the page.
            this.getCurrentWindow().getBrowser().handleActivityResult(requestCode, resultCode, this.getContentResolver(), data);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Counts launches. Each onCreate, including one after a recreation, adds one to the stored
        // count. The value read before the increment decides the rate dialog, so it shows on the
        // third onCreate, when the stored count was 2.
        SharedPreferences launchPrefs = this.getSharedPreferences(PREF_LAUNCH_TIMES, MODE_PRIVATE);
        SharedPreferences.Editor editor = launchPrefs.edit();
        int launchTime = launchPrefs.getInt(PREF_LAUNCH_TIMES, 0);
        editor.putInt(PREF_LAUNCH_TIMES, launchTime + 1);
        // commit writes synchronously, so the new count is stored before onCreate continues.
        editor.commit();
        LogUtil.logVerbose(TAG, "onCreate :" + savedInstanceState);
        Browser.openDownloadManager(this);
        FragmentManager fm = this.getSupportFragmentManager();
        // After a recreation the fragment manager already holds the fragments under their
        // class-name tags; looking them up points the fields at those instances and gives the
        // browser page its listener again.
        this.browserFragment = (BrowserFragment) fm.findFragmentByTag(BrowserFragment.class.getName());
        if (this.browserFragment != null) {
            this.browserFragment.setListener(this.browserFragmentListener);
            this.browserFragment.setWindowInfo(this.getCurrentWindow());
        }

        this.speedDialFragment = (MainPageFragment) fm.findFragmentByTag(MainPageFragment.class.getName());
        String savedCurrentFragmentName = null;
        if (savedInstanceState != null) {
            savedCurrentFragmentName = savedInstanceState.getString(STATE_CURRENT_FRAGMENT);
        }

        LogUtil.logVerbose(TAG, "onCreate savedCurrentFragmentName:" + savedCurrentFragmentName);
        // With no saved state, the speed-dial page is the start page.
        if (savedCurrentFragmentName != null) {
            if (savedCurrentFragmentName.equals(BrowserFragment.class.getName())) {
                this.showBrowser();
            } else if (savedCurrentFragmentName.equals(MainPageFragment.class.getName())) {
                this.showSpeedDial();
            }
        } else {
            this.showSpeedDial();
        }

        Intent onCreateIntent = this.getIntent();
        // Any scheme containing "http" passes, which already covers "https"; the link loads into
        // the current tab.
        if (onCreateIntent != null && onCreateIntent.getScheme() != null && (onCreateIntent.getScheme().contains("http") || onCreateIntent.getScheme().contains("https"))) {
            this.loadUrl(onCreateIntent.getDataString(), false);
        }

        if (launchTime == 2) {
            (new RateUsDialog(this)).show();
        }

        Intent initIntent = new Intent(this, MainService.class);
        // The key_msg extra tells the service what to do: this start sends 1001, and the exit path
        // in onKeyUp sends 1002.
        initIntent.putExtra("key_msg", 1001);
        this.startService(initIntent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.logDebug(TAG, "onDestroy: will shutdown download poll...");
        // Paired with Browser.openDownloadManager in onCreate.
        Browser.closeDownloadManager();
        SettingManager.getInstance().setListener(null);
        if (this.settingMenu != null) {
            this.settingMenu.onMenuOpened();
        }

    }

    public void onEvent(UpdateInfo event) {
        LogUtil.logVerbose(TAG, "on Receive event :" + event.present + ", event.needUpdate:" + event.needUpdate);
        // This onEvent form runs on the posting thread, so the dialog work is posted to the
        // main-thread handler.
        this.mHandler.post(new UpdateDialogRunnable(this, event));
    }

    public void onEventMainThread(Timestamp event) {
    }

    public void onEventMainThread(NullModel event) {
    }

    public void onEventMainThread(OperationResult event) {
    }

    public void onEventMainThread(FlagHolder event) {
    }

    public void onEventMainThread(EmptyModel event) {
    }

    public void onEventMainThread(StubModel event) {
    }

    public void onEventMainThread(PlaceholderModel event) {
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean processed = true;
        // Back is handled on key up. An open menu is closed first. Otherwise the page goes back,
        // and only when it cannot does the two-press exit apply. Example: at the start page the
        // first press shows exit_tips and arms exitPending for 5000 ms. A second press within that
        // time sends key_msg 1002 to the service, finishes, and closes all tabs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.settingMenu.isShowing()) {
                this.settingMenu.hide();
            } else {
                Log.i("MainFragmentGP", "onKeyUp");
                if (!this.handleBackPress()) {
                    // A second back press within the delay exits the app.
                    if (!this.exitPending) {
                        Toast.makeText(this, R.string.exit_tips, Toast.LENGTH_SHORT).show();
                        this.exitPending = true;
                        // Removing before posting keeps only one reset pending.
                        this.mHandler.removeCallbacks(this.exitResetTask);
                        this.mHandler.postDelayed(this.exitResetTask, EXIT_DELAY_MS);
                    } else {
                        Intent destroyIntent = new Intent(this, MainService.class);
                        destroyIntent.putExtra("key_msg", 1002);
                        this.startService(destroyIntent);
                        this.finish();
                        // All tabs are closed through the application context's TabManager after
                        // finish has been requested.
                        TabManager.getInstance(this.getApplicationContext()).closeAllWindows();
                    }
                }
            }
        } else {
            processed = super.onKeyUp(keyCode, event);
        }

        return processed;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Same http check as in onCreate, for intents delivered to the running instance; the link
        // loads into the current tab.
        if (intent != null && intent.getScheme() != null && (intent.getScheme().contains("http") || intent.getScheme().contains("https"))) {
            this.loadUrl(intent.getDataString(), false);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with register in onResume, since EventBus refuses a second registration of the
        // same subscriber.
        EventBus.getDefault().unregister(this);
        Iterator iterator = this.dialogs.iterator();
        while (iterator.hasNext()) {
            Dialog dialog = (Dialog) iterator.next();
            dialog.dismiss();
        }

        // A pause also cancels a pending exit, so coming back never exits on a single press.
        this.exitPending = false;
        this.mHandler.removeCallbacks(this.exitResetTask);
        StatisticsManager.getInstance().stopScreen(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.logVerbose(TAG, "onResume");
        EventBus.getDefault().register(this);
        AppUpdateHelper.getInstance().requestIfNeeded();
        StatisticsManager.getInstance().trackScreenView(this);
    }

    @Override
    protected void onResumeFragments() {
        Log.i("MainActivityBase", "onResumeFragments");
        super.onResumeFragments();
        if (this.mSearchUrl != null) {
            this.getCurrentWindow().getBrowser().loadUrl(this.mSearchUrl);
            this.showBrowser();
            this.mSearchUrl = null;
        }

        if (this.pendingUrl != null) {
            if (this.openInNewWindow) {
                // At the limit this returns before the page, address bar and bookmark refresh
                // below, and pendingUrl stays set.
                if (this.windowManager.getWindowCount() == this.windowManager.getMaxWindows()) {
                    Toast.makeText(this, R.string.max_window_limited, Toast.LENGTH_SHORT).show();
                    if (this.browserFragment != null) {
                        this.browserFragment.setListener(this.browserFragmentListener);
                    }
                    return;
                }

                this.getCurrentWindow().setThumbnail(this.captureScreenshot());
                this.windowManager.openWindow(this.pendingUrl, new WindowOpenOptions(false, true));
            } else {
                this.getCurrentWindow().getBrowser().loadUrl(this.pendingUrl);
            }

            this.showBrowser();
            this.pendingUrl = null;
        }

        String originalUrl = this.getCurrentWindow().getBrowser().getOriginalUrl();
        LogUtil.logVerbose(TAG, "onResumeFragments originalUrl:" + originalUrl);
        // originalUrl must not be null, since equals is called on it.
        if (originalUrl.equals("file:///android_asset/speedhome.html")) {
            this.showSpeedDial();
            this.speedDialFragment.setWindowInfo(this.getCurrentWindow());
        } else {
            LogUtil.logVerbose(TAG, "onResumeFragments:");
            this.showBrowser();
            this.browserFragment.onWindowChanged(this.getCurrentWindow());
        }

        // Set again because onSaveInstanceState clears it.
        if (this.browserFragment != null) {
            this.browserFragment.setListener(this.browserFragmentListener);
        }

        this.updateAddressBar(originalUrl, true);
        this.toolBar.setWindowCount(this.windowManager.getWindowCount());
        this.browserFragmentListener.onBrowserChanged();
        boolean isFavorite = FavoriteManager.getInstance().contains(new Favorite(originalUrl));
        this.addressBar.setBookmarked(isFavorite);
    }

    @Override
    protected void onSaveInstanceState(Bundle savedState) {
        // Saves the class name of the page on screen so onCreate can show the same page, and
        // detaches the browser listener, which onResumeFragments and showBrowser set again.
        if (this.currentFragment != null) {
            LogUtil.logVerbose(TAG, "onSaveInstanceState save:" + this.currentFragment);
            savedState.putString(STATE_CURRENT_FRAGMENT, this.currentFragment.getClass().getName());
        }

        if (this.browserFragment != null) {
            this.browserFragment.setListener(null);
        }

        super.onSaveInstanceState(savedState);
    }

    // The page signals fullscreen changes through these special titles.
    @Override
    public void setTitle(CharSequence title) {
        String titleString = String.valueOf(title);
        // contentEquals needs the whole text to match, so a title that only contains the phrase is
        // shown as a normal title.
        if (titleString.contentEquals("Entry FullScreen")) {
            if (this.toolBar != null) {
                this.toolBar.setVisibility(View.GONE);
            }

            if (this.mActionBar != null) {
                this.mActionBar.hide();
            }

            if (this.addressBar != null) {
                this.addressBar.setVisibility(View.GONE);
            }
        } else if (titleString.contentEquals("Exit FullScreen")) {
            if (this.toolBar != null) {
                this.toolBar.setVisibility(View.VISIBLE);
            }

            if (this.mActionBar != null) {
                this.mActionBar.show();
            }

            if (this.addressBar != null) {
                this.addressBar.setVisibility(View.VISIBLE);
            }
        } else {
            super.setTitle(title);
        }

    }

    @Override
    public void startActivity(Intent intent) {
        Log.i("MainActivityBase", "startActivity, intent.getScheme() = " + intent.getScheme());
        // Links opened with ACTION_VIEW and an http or https scheme are pinned to this app's
        // package, so Android delivers them to this app instead of offering other browsers.
        if (intent != null && intent.getScheme() != null && (intent.getScheme().contains("https") || intent.getScheme().contains("http")) && Intent.ACTION_VIEW.equals(intent.getAction())) {
            intent.setPackage(this.getPackageName());
        }

        super.startActivity(intent);
    }
}
