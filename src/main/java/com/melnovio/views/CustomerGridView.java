package com.melnovio.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class CustomerGridView extends GridView {
    public CustomerGridView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public CustomerGridView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CustomerGridView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int i, int i2) {
        // With a wrap_content height (-2), measure with AT_MOST (Integer.MIN_VALUE) and a very
        // large bound. This makes the grid take the full height of its rows instead of scrolling.
        super.onMeasure(i, getLayoutParams().height == -2 ? View.MeasureSpec.makeMeasureSpec(536870911, Integer.MIN_VALUE) : i2);
    }
}
