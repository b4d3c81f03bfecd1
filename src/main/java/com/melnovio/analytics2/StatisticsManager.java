/*
 * Sends Google Analytics hits through one shared tracker held by a process-wide singleton. init
 * must run once with a tracker configuration resource before any tracking call, because every send
 * goes through a tracker that stays null until then. The track methods build an event in the fixed
 * "Action" category with a fixed action name. Most of them send only while the enabled flag is
 * set, which enable and disable toggle at any time.
 */
package com.melnovio.analytics2;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class StatisticsManager {
	
    private static final String TAG = "StatisticsManager";

	/**
	 * Created eagerly when the class loads, so getInstance never returns null and every caller
	 * shares the same flag and tracker.
	 */
	private static StatisticsManager instance = new StatisticsManager();
	
	/**
	 * Starts true, so hits are sent without an explicit enable call. sendEvent, trackScreenView,
	 * setCustomDimension and the two suggest-player methods do not read this flag.
	 */
	private boolean enabled = true;
	
    private Context mContext;
    
	/**
	 * Created only by the first init call. Any send before that throws a NullPointerException.
	 */
	private Tracker tracker;
	
	private StatisticsManager() {
	}
	
	public static StatisticsManager getInstance() {
		return instance;
	}
	
    public void enable() {
        enabled = true;
    }
    
    public void disable() {
        enabled = false;
    }	
	
	public void trackVideoDetected() {
	    if (enabled)
	        tracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction("onVideoDetected").build());
	}
	
    public void trackVideoDownload() {
        if (enabled)
            tracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction("onVideoDownload").build());
    }
    
    public void trackDownloadStart() {
        if (enabled)
            tracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction("onDownloadStart").build());
    }	
    
    public void trackDownloadSuccess() {
        if (enabled)
            tracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction("onDownloadSuccess").build());
    }    
    
    public void trackIncognitoOn() {
        if (enabled)
            tracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction("onIncognitoOn").build());
    }
		
	/**
	 * Takes the screen name from the part of the context's toString before '@'. For example,
	 * "com.x.MainActivity@1a2b" gives "com.x.MainActivity". A toString without '@' makes indexOf
	 * return -1, and substring then throws.
	 */
	public void trackScreenView(Context screen) {
	    // Get current screen class name
	    String name = screen.toString().substring(0, screen.toString().indexOf("@"));	

	    // Set screen name.
	    tracker.setScreenName(name);

	    // Send a screen view.
	    tracker.send(new HitBuilders.ScreenViewBuilder().build());
	}
	
	public void stopScreen(Context screen) {
	}
	
	public void sendEvent(String category, String action, String label) {
	    tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build());
	}
	
	/**
	 * The "&cd1" parameter sets custom dimension 1 on the tracker itself, so it goes out with
	 * every later hit from this tracker, not just one.
	 */
	public void setCustomDimension(String profileId) {
        tracker.set("&cd1", profileId);
	}
	
	public void trackOpenUrl(String url) {
	    if (enabled)
	        tracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction("OpenURL").set("URL", url).build());
	}
	
	public void trackSuggestPlayerMarket(String playerMarket) {
	    tracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction("SuggestBeePlayer").set("Market", playerMarket).build());
	}
	
	public void trackSuggestPlayerUrl(String playerUrl) {
	    tracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction("SuggestBeePlayer").set("URL", playerUrl).build());
	}	

	public void trackSearch(String keyword) {
	    if (enabled)
	        tracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction("onSearch").build());
	}
	
	public void trackGridClick(String featureName) {
        if (enabled)
            tracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction("onGridClicked").build());
    }
	
	public void trackNavigationClick(String sectionName) {
        if (enabled)
            tracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction("onNavigationClicked").build());
    }
	
	/**
	 * Only the first call creates the tracker, so a later resId is ignored. Later calls replace
	 * only the stored context.
	 */
	public void init(Context context, int resId) {
		mContext = context;		
		if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(context).newTracker(resId);
            Log.d(TAG,"google analytics on!");
	    }
	}	
}
