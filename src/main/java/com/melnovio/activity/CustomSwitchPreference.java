/*
 * A SwitchPreference that inflates its own switch layout into the row's widget frame and drops the
 * on and off labels. onCreateView adds the layout, and onBindView sets the switch found by id to
 * isChecked each time the row is bound.
 */
package com.melnovio.activity;

import android.content.Context;
import android.preference.SwitchPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import com.hindibrowser.app.R;

public class CustomSwitchPreference extends SwitchPreference {

	public CustomSwitchPreference(Context context) {
		super(context);
	}

	public CustomSwitchPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onBindView(View view) {
		super.onBindView(view);

		// The switch is made non-clickable so taps reach the row, which toggles the preference;
		// the switch only mirrors the state.
		View switchView = view.findViewById(R.id.switcher);
		switchView.setClickable(false);
		if (switchView != null && switchView instanceof Checkable) {
			((Checkable) switchView).setChecked(isChecked());
		}
	}
	
	/**
	 * The label is discarded and only a rebind is requested.
	 */
	@Override
	public void setSwitchTextOff(CharSequence offText) {
		// disable text off
		notifyChanged();
	}
	
	@Override
	public void setSwitchTextOn(CharSequence onText) {
		// disable text on
		notifyChanged();
	}
	
	@Override
	protected View onCreateView(ViewGroup parent) {
		View view = super.onCreateView(parent);

		ViewGroup widgetFrame = (ViewGroup) view
				.findViewById(R.id.widget_frame);
		if (widgetFrame != null) {
			LayoutInflater inflater = LayoutInflater.from(getContext());
			inflater.inflate(R.layout.list_preference_switch_widget,
					widgetFrame);
		}
		return view;
	}
}
