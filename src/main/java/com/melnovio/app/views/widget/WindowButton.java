/*
 * Clickable container that inflates a small layout and shows a number in its text label, as set
 * through setContent.
 */
package com.melnovio.app.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hindibrowser.app.R;

public class WindowButton extends RelativeLayout {

    private TextView label;

    public WindowButton(Context context) {
        super(context);
        initialize(context);
    }

    public WindowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public WindowButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        initialize(context);
    }

    private void initialize(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.window_button, this);
        // Makes the whole container receive taps, not just its children.
        setClickable(true);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        label = (TextView) findViewById(R.id.text);
    }

    public void setContent(String num) {
        // The label is set only in onFinishInflate, so text passed earlier, or to an instance
        // never inflated from XML, is dropped.
        if (label != null) {
            label.setText(num);
        }
    }

}
