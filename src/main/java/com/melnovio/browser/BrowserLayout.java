/*
 * Hosts one browser view with a progress bar on top and forwards navigation, lifecycle and
 * cookie-sync calls to it. Construction runs init, which builds the view through initBrowserView
 * and then wires a BrowserViewListener for page events, a BrowserViewHostImpl for host requests
 * and a BackKeyListener. Those helpers write the package-private fields directly (loading,
 * originalUrl, previousUrl, finalUrl and the pending-history pair), which the getters and reload
 * read back. Attaching to a window registers this layout's dialog tag and cookie sync manager;
 * detaching removes queued dialogs and hides any custom view.
 */
package com.melnovio.browser;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.hindibrowser.app.R;
import com.melnovio.activity.DownloadListActivity;
import com.melnovio.browser.browserview.BrowserView;
import com.melnovio.browser.browserview.BrowserViewFactory;
import com.melnovio.browser.common.PasswordStorage;
import com.melnovio.browser.common.SelectFileHandler;
import com.melnovio.browser.common.SharedPrefPasswordStorage;
import com.melnovio.dialog.DialogQueue;
import com.melnovio.dialog.DialogTag;
import com.melnovio.download.DownloadManager;
import com.melnovio.download.DownloadPaths;
import com.melnovio.util.ClipboardUtil;

public class BrowserLayout extends RelativeLayout {

	public static final String HOME_PAGE_FILE = "speedhome.html";
	public static final String HOME_PAGE_URL = "file:///android_asset/" + HOME_PAGE_FILE;
	/**
	 * Shared by every instance in the process, so a second open or close in a row does nothing.
	 */
	private static boolean downloadManagerOpen = false;
	
	/**
	 * Tag under which dialogs for this layout are queued; onDetach removes them all by it.
	 */
	DialogTag dialogListener = new BrowserDialogListener(this);
	private boolean reloadRequested;
	
	Activity mActivity;
	/**
	 * Set together with historyUrl when a history update reports a non-home URL; onPageFinished
	 * saves the entry once that same URL finishes loading, then clears both.
	 */
	boolean historyPending = false;
	String historyUrl = "";
	String finalUrl = "";
	BrowserView browserView;
	ProgressBar progressBar;
	boolean showProgress = true;
	boolean showHomeOnProgress = false;
	BrowserCallback listener;
	String originalUrl;
	String previousUrl;
	boolean loading = false;
	boolean visitedHistory = false;
	
	public static void closeDownloadManager(){
		if(downloadManagerOpen){
			DownloadManager.getInstance().close();
			downloadManagerOpen = false;
		}
	}
	
	public static void openDownloadManager(Context context){
		if(!downloadManagerOpen){
			DownloadManager.getInstance().start(DownloadPaths.createDefaultConfig(context), context);
			downloadManagerOpen = true;
		}
	}
	
	public static void openDownloadList(Context context){
		Intent intent = new Intent(context, DownloadListActivity.class);
		context.startActivity(intent);
	}
	
	/**
	 * initBrowserView must come first because the callback and key listener set below need
	 * browserView, which it creates.
	 */
	private void init(Context context){
		initBrowserView(context);
		
		ClipboardUtil.init(context);
		PasswordStorage.initInstance(new SharedPrefPasswordStorage(context));
		
		browserView.setCallback(new BrowserViewListener(this));

		setOnKeyListener(new BackKeyListener(this));
	}
	
	public boolean isVisitedHistory() {
		return visitedHistory;
	}

	public boolean isShowHomeOnProgress() {
		return showHomeOnProgress;
	}
	
	/**
	 * Returns true only when a back step was taken, so the caller can handle back itself
	 * otherwise.
	 */
	public boolean goBackIfPossible() {
        if (browserView.canGoBack()) {
            browserView.goBack();
            return true;
        }
        return false;
    }
	
	public void onHostPause() {
		browserView.pauseTimers();
	}
	
	public void onHostResume() {
		browserView.resumeTimers();
	}
	
	/**
	 * Runs on each attach to a window and pairs with the tag removal in onDetach.
	 */
	public void registerListeners(){
		DialogQueue.getInstance().setCurrentTag(dialogListener);
		browserView.createCookieSyncManager();
	}
	
	public void startCookieSync(){
		browserView.startCookieSync();
	}
	
	public void stopCookieSync(){
		browserView.stopCookieSync();
	}
	
	public BrowserLayout(Context context) {
		super(context);
		init(context);
	}
	
	public BrowserLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	public BrowserLayout(Context context, AttributeSet attrs){
		super(context, attrs);
		init(context);
	}

	public void setActivity(Activity activity) {
		assert activity != null;
		mActivity = activity;
    }
	
	public void loadData(String baseUrl, String data, String mimeType, String encoding, String historyUrl){
		browserView.loadDataWithBaseUrl(baseUrl, data, mimeType, encoding, historyUrl);
	}
	
	/**
	 * Only results for the file-picker request code are handled; BrowserViewHostImpl starts those
	 * activities with the same code.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, ContentResolver contentResolver, Intent data){
		if(requestCode == SelectFileHandler.getRequestCode()){
			browserView.handleActivityResult(resultCode, contentResolver, data);
    		return true;
		}
		return false;
	}

	/**
	 * Also read by onPageStarted, which shows the bar on a new page only while this flag is true.
	 */
	public void setShowProgress(boolean showProgress){
		this.showProgress = showProgress;
		if(progressBar != null){
			progressBar.setVisibility(this.showProgress ? VISIBLE : GONE);
		}
	}
	
	public boolean canGoBack(){
		return browserView.canGoBack();
	}
	
	public boolean canGoForward(){
		return browserView.canGoForward();
	}
	
	/**
	 * Called from the constructors through init; a subclass override runs before that subclass's
	 * own field initializers.
	 */
	public void initBrowserView(Context context){
		browserView = BrowserViewFactory.createBrowserView(context, new BrowserViewHostImpl(this));
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The page fills the parent above the view with id browser_toolbar.
		params.addRule(RelativeLayout.ABOVE, R.id.browser_toolbar);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		addView(browserView.getView(), params);
		
		LayoutInflater inflater = LayoutInflater.from(context);
		progressBar = (ProgressBar)inflater.inflate(R.layout.browser_progress, this, false);
		LayoutParams progressParams = new LayoutParams(progressBar.getLayoutParams());
		progressParams.addRule(ALIGN_PARENT_TOP);

		// Added after the page view, so the bar is drawn over the top edge of the page.
		addView(progressBar, progressParams);
		if(!showProgress){
			progressBar.setVisibility(GONE);
		}
	}
	
	public void destroy(){
		browserView.destroy();
	}
	
	public String getFinalUrl() {
		return finalUrl;
	}
	
	public String getOriginalUrl() {
		return originalUrl;
	}
	
	public String getPreviousUrl() {
		return previousUrl;
	}
	
	/**
	 * Expects originalUrl to be set by loadUrl or a history update. Returns null on the home page,
	 * and the URL instead of a title when the view has none or reports the home page file name as
	 * its title.
	 */
	public String getTitle() {
		if (originalUrl.equals(HOME_PAGE_URL)) {
			return null;
		}
		String title = browserView.getTitle();
		if (title == null) {
			return originalUrl;
		}
		if (title.equals(HOME_PAGE_FILE)){
			return originalUrl;
		}
		return browserView.getTitle();
	}
	
	public String getUrl() {
		return browserView.getUrl();
	}
	
	public String getUserAgentString() {
		return browserView.getUserAgentString();
	}

	public String getVideoUrl(){
		return browserView.getVideoUrl();
	}
	public boolean go(String url){
		return browserView.go(url);
	}
	
	public void goBack(){
		browserView.goBack();
	}
	
	public void goForward(){
		browserView.goForward();
	}
	
	public boolean isLoading(){
		return loading;
	}
	
	/**
	 * originalUrl is stored before loading so getTitle and reload can use it before any history
	 * update arrives.
	 */
	public void loadUrl(String url){
		Log.d("Browser", "loadUrl = " + url);
		this.originalUrl = url;
		browserView.loadUrl(url);
	}
	
	@Override
	protected void onAttachedToWindow() {
	    super.onAttachedToWindow();
	    registerListeners();
	}

	public void onDetach(){
		DialogQueue.getInstance().removeByTag(dialogListener);
		browserView.hideCustomView();
	}
	
	@Override
	protected void onDetachedFromWindow() {
	    super.onDetachedFromWindow();
	    onDetach();
	}

	public void pause(){
		browserView.onPause();
	}
	
	public void reload(){
		// A plain reload happens only when the last history update did not move the page:
		// previousUrl, the view's URL and originalUrl are all equal. Example: all three are a, so
		// reload runs; if the view is at b after a redirect, loadUrl(a) starts again from the
		// requested address.
		if(previousUrl != null && previousUrl.equals(browserView.getUrl()) && previousUrl.equals(originalUrl)){
			browserView.reload();
		}
		else{
			browserView.loadUrl(originalUrl);
		}
	}
	
	public void resume(){
		browserView.onResume();
	}
	
	public void setListener(BrowserCallback listener){
		this.listener = listener;
	}
	
	public void setmShowHomeOnProgresschange(boolean showHomeOnProgress) {
		this.showHomeOnProgress = showHomeOnProgress;
	}
	
	public void stop(){
		browserView.stopLoading();
	}
}
