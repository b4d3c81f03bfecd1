/*
 * Row that shows a title and a radio button and acts as a Checkable by passing checked state and
 * toggles to the radio button. Both child views are looked up in onFinishInflate. The layout must
 * therefore be inflated from XML with children R.id.text_size and R.id.radio before setTitle or
 * any checked-state method is called.
 */
package com.melnovio.views;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hindibrowser.app.R;

public class CheckedLinearLayout extends LinearLayout implements Checkable {
    AppCompatRadioButton radioButton;
    TextView title;

    public CheckedLinearLayout(Context context) {
        super(context);
        // Left non-clickable so the row does not take taps itself and a containing list can handle
        // them.
        setClickable(false);
    }

    public CheckedLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setClickable(false);
    }

    public CheckedLinearLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setClickable(false);
    }

    /**
     * The size is in TextView's default unit, scaled pixels.
     */
    public void setTitle(String text, float f) {
        this.title.setTextSize(f);
        this.title.setText(text);
    }

    @Override
    public boolean isChecked() {
        return this.radioButton.isChecked();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.title = (TextView) findViewById(R.id.text_size);
        this.radioButton = (AppCompatRadioButton) findViewById(R.id.radio);
    }

    @Override
    public void setChecked(boolean checked) {
        this.radioButton.setChecked(checked);
    }

    @Override
    public void toggle() {
        this.radioButton.toggle();
    }
}
