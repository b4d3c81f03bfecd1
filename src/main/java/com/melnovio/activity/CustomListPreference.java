/*
 * A ListPreference that shows its choices in a support-library AlertDialog it builds itself, and
 * shows the chosen entry's text beside the title. showDialog builds the dialog and calls
 * prepareDialogBuilder to add a single-choice list backed by EntryAdapter. It then writes the
 * dialog and click state into the framework's private fields by reflection, so the inherited
 * onClick, dismiss and destroy handling work with this dialog. Tapping a row goes through
 * ListPreferenceClickListener, which commits the choice at once, so the dialog has no positive
 * button. selectValue sets the value from code and refreshes the value text view kept from
 * onCreateView.
 */
package com.melnovio.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.DialogPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.hindibrowser.app.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CustomListPreference extends ListPreference {
	/**
	 * Text view in the widget frame that shows the current entry. It is null until onCreateView
	 * runs, so every update checks it first.
	 */
	private TextView valueView;

	public CustomListPreference(Context context) {
		super(context);
	}

	public CustomListPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	protected void prepareDialogBuilder(AlertDialog.Builder builder) {
		CharSequence[] entries = getEntries();
		CharSequence[] entryValues = getEntryValues();

		if (entries == null || entryValues == null) {
			throw new IllegalStateException(
					"ListPreference requires an entries array and an entryValues array.");
		}

		// Seeds the framework's private clicked-index field with the current value's index, so a
		// positive close without a new tap keeps the present choice. findIndexOfValue gives -1
		// when the value is not in entryValues. If the field lookup fails, the stack trace is
		// printed and the dialog is built anyway.
		try {
			Field mClickedDialogEntryIndex = ListPreference.class
					.getDeclaredField("mClickedDialogEntryIndex");
			mClickedDialogEntryIndex.setAccessible(true);
			mClickedDialogEntryIndex.setInt(this,
					findIndexOfValue(getValue()));

		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		EntryAdapter adapter = new EntryAdapter(this, getEntries());

		// The checked row is the current value's index; -1 leaves no row checked.
		builder.setSingleChoiceItems(adapter,
				findIndexOfValue(getValue()), new ListPreferenceClickListener(
						this));
		// The positive button is cleared because picking a row already commits and dismisses.
		builder.setPositiveButton(null, null);
	}

	/**
	 * Linear search by string equality. With entryValues {"a","b"} and value "b", index becomes 1
	 * and setValueIndex(1) stores it. An unknown value leaves index equal to count and changes
	 * nothing. entryValues must be set, or reading its length throws.
	 */
	public void selectValue(String value) {
		CharSequence[] entryValues = getEntryValues();
		int index = 0;
		final int count = entryValues.length;
		for (; index < count; index++) {
			if (entryValues[index].toString().equals(value)) {
				break;
			}
		}
		if (index < count) {
			setValueIndex(index);
			if (valueView != null) {
				valueView.setText(getEntry());
			}
		}
	}

	@Override
	protected View onCreateView(ViewGroup parent) {
		View view = super.onCreateView(parent);

		// Inflates the value text layout into the row's standard widget frame, when the layout has
		// one, and fills it with getEntry().
		ViewGroup widgetFrame = (ViewGroup) view
				.findViewById(R.id.widget_frame);
		if (widgetFrame != null) {
			LayoutInflater inflater = LayoutInflater.from(getContext());
			inflater.inflate(R.layout.list_preference_text_widget, widgetFrame);
		}

		valueView = (TextView) view.findViewById(R.id.value);
		if (valueView != null) {
			valueView.setText(getEntry());
		}

		return view;
	}

	@Override
	protected void showDialog(Bundle state) {
		Context context = getContext();

		// Presets the private which-button field to negative, so a dismissal without any tap
		// counts as a cancel. The inherited onDismiss closes with a positive result only when this
		// field holds the positive button.
		try {
			Field mWhichButtonClicked = DialogPreference.class
					.getDeclaredField("mWhichButtonClicked");
			mWhichButtonClicked.setAccessible(true);
			mWhichButtonClicked.setInt(this, DialogInterface.BUTTON_NEGATIVE);

		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		// Mirrors DialogPreference's own dialog setup, but with the support AlertDialog and a
		// cancel button whose clicks go back to this preference's onClick.
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setTitle(getDialogTitle())
				.setIcon(getDialogIcon())
				.setPositiveButton(null, null)
				.setNegativeButton(R.string.dlg_btn_cancel, this);

		View dialogView = onCreateDialogView();
		if (dialogView != null) {
			onBindDialogView(dialogView);
			builder.setView(dialogView);
		} else {
			builder.setMessage(getDialogMessage());
		}

		prepareDialogBuilder(builder);

		PreferenceManager preferenceManager = getPreferenceManager();

		// Registers this preference for activity-destroy callbacks through the hidden
		// PreferenceManager method, so the inherited onActivityDestroy can close the dialog.
		try {
			Method m = PreferenceManager.class.getDeclaredMethod(
					"registerOnActivityDestroyListener",
					new Class<?>[] { PreferenceManager.OnActivityDestroyListener.class });
			m.setAccessible(true);
			m.invoke(preferenceManager, this);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		AlertDialog dialog = builder.create();

		// Stores the dialog in DialogPreference's private field, so inherited code that reads it,
		// such as getDialog and state saving, sees this dialog.
		try {
			Field mDialog = DialogPreference.class.getDeclaredField("mDialog");
			mDialog.setAccessible(true);
			mDialog.set(this, dialog);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		// Restores dialog state saved by an earlier instance, such as across a configuration
		// change.
		if (state != null)
			dialog.onRestoreInstanceState(state);

		dialog.setOnDismissListener(this);
		dialog.show();

		// Buttons can be looked up only after show(), and each is null-checked before its color is
		// set.
		Button button = dialog
				.getButton(DialogInterface.BUTTON_NEGATIVE);
		if (button != null) {
			button.setTextColor(getContext().getResources().getColor(
					R.color.brand));
		}
		button = dialog
				.getButton(DialogInterface.BUTTON_POSITIVE);
		if (button != null) {
			button.setTextColor(getContext().getResources().getColor(
					R.color.brand));
		}
	}
}
