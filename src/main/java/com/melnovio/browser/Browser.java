/*
 * BrowserLayout subclass that adds no behavior of its own; each override just defers to the
 * superclass.
 */
package com.melnovio.browser;

import android.content.Context;
import android.util.AttributeSet;

public class Browser extends BrowserLayout {

	private String TAG = "Browser";

	private LayoutParams layoutParams;
	private final String bannerId = "banner1";

	@Override
	public void pause() {
		super.pause();
	}

	@Override
	public void resume() {
		super.resume();
	}

	public Browser(Context context) {
		super(context);
	}

	public Browser(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public Browser(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Runs from BrowserLayout's constructor, before this class's field initializers, so TAG,
	 * layoutParams and bannerId are still unset here.
	 */
	@Override
	public void initBrowserView(Context context) {

		super.initBrowserView(context);
	}
	
}
