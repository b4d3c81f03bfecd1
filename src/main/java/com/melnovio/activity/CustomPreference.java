/*
 * A plain Preference whose summary view is forced visible and kept in step with setSummary.
 * onCreateView stores the summary view, and setSummary writes to it directly, so a change appears
 * without rebinding.
 */
package com.melnovio.activity;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hindibrowser.app.R;

public class CustomPreference extends Preference {
	private TextView summaryView;

	public CustomPreference(Context context) {
		super(context);
	}

	public CustomPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected View onCreateView(ViewGroup parent) {
		View view = super.onCreateView(parent);

		// Kept so setSummary can update it later; before onCreateView the field is null and
		// setSummary only stores the text.
		summaryView = (TextView) view.findViewById(R.id.summary);
		summaryView.setVisibility(View.VISIBLE);
		if (summaryView != null) {
			summaryView.setText(getSummary());
		}
		return view;
	}

	@Override
	public void setSummary(CharSequence summary) {
		super.setSummary(summary);
		if (summaryView != null) {
			summaryView.setText(getSummary());
		}
	}

}
