/*
 * Handles a tap on a CustomListPreference row. It writes the tapped index into ListPreference's
 * private clicked-index field by reflection, then reports a positive click and dismisses the
 * dialog, so one tap commits the choice. The index must be written before onClick, which records
 * the button used at dismissal.
 */
package com.melnovio.activity;

import android.content.DialogInterface;
import android.preference.ListPreference;

import java.lang.reflect.Field;

class ListPreferenceClickListener implements DialogInterface.OnClickListener {
	final CustomListPreference preference;
	ListPreferenceClickListener(CustomListPreference preference) {this.preference=preference;}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		try {
			Field mClickedDialogEntryIndex = ListPreference.class
					.getDeclaredField("mClickedDialogEntryIndex");
			mClickedDialogEntryIndex.setAccessible(true);
			mClickedDialogEntryIndex.setInt(preference, which);
			 
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		// Reporting BUTTON_POSITIVE makes the inherited dismiss handling save the entry at the
		// index just written.
		preference.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
		dialog.dismiss();
	}
}
