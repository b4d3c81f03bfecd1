/*
 * Gives the back key to the browser's own history while it can still go back; otherwise the key
 * passes on to other handlers.
 */
package com.melnovio.browser;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {
	final BrowserLayout owner;
	
	BackKeyListener(BrowserLayout owner) {
		this.owner = owner;	
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && owner.browserView.canGoBack()) {
			// Both the down and up events are consumed, but only the up event navigates, so one
			// press steps back once.
			if (event.getAction() == KeyEvent.ACTION_UP) owner.browserView.goBack();
			return true;
		} 
		return false;
	}

}
