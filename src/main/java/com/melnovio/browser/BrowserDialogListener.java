/*
 * Empty tag object that keys a BrowserLayout's queued dialogs so they can be removed together.
 */
package com.melnovio.browser;

import com.melnovio.dialog.DialogTag;

class BrowserDialogListener implements DialogTag{
	final BrowserLayout owner;
	BrowserDialogListener(BrowserLayout owner){
		this.owner = owner;
	}
}
