package com.melnovio.app.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The row of tab views inside SlidingTabLayout. Under the selected tab it draws an indicator bar
 * that slides toward the next tab as the pager scrolls, in the color the colorizer gives for
 * that position (or from the colors set with setSelectedIndicatorColors).
 */
class SlidingTabStrip extends LinearLayout {
    private static final int INDICATOR_THICKNESS_DP = 3;
    private static final int DEFAULT_INDICATOR_COLOR = 0xFF33B5E5;

    private final int indicatorThicknessPx;
    private final Paint indicatorPaint = new Paint();
    private int[] indicatorColors = new int[]{DEFAULT_INDICATOR_COLOR};
    private TabIndicatorColorizer customTabColorizer;

    private int selectedPosition;
    private float selectionOffset;

    SlidingTabStrip(Context context) {
        super(context);
        // A LinearLayout draws nothing of its own unless told to.
        setWillNotDraw(false);
        indicatorThicknessPx = (int) (INDICATOR_THICKNESS_DP * getResources().getDisplayMetrics().density);
    }

    /**
     * Takes precedence over the colors set with setSelectedIndicatorColors; null goes back to
     * them.
     */
    void setCustomTabColorizer(TabIndicatorColorizer customTabColorizer) {
        this.customTabColorizer = customTabColorizer;
        invalidate();
    }

    /**
     * Tab i uses colors[i % colors.length].
     */
    void setSelectedIndicatorColors(int... colors) {
        this.customTabColorizer = null;
        this.indicatorColors = colors;
        invalidate();
    }

    /**
     * offset is how far, from 0 to 1, the pager has moved from position toward the next page.
     */
    void setIndicatorPosition(int position, float offset) {
        this.selectedPosition = position;
        this.selectionOffset = offset;
        invalidate();
    }

    private int getIndicatorColor(int position) {
        if (customTabColorizer != null) {
            return customTabColorizer.getIndicatorColor(position);
        }
        return indicatorColors[position % indicatorColors.length];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int childCount = getChildCount();
        if (selectedPosition < 0 || selectedPosition >= childCount) {
            return;
        }
        View selectedTab = getChildAt(selectedPosition);
        float left = selectedTab.getLeft();
        float right = selectedTab.getRight();
        int color = getIndicatorColor(selectedPosition);
        if (selectionOffset > 0f && selectedPosition < childCount - 1) {
            View nextTab = getChildAt(selectedPosition + 1);
            left += selectionOffset * (nextTab.getLeft() - left);
            right += selectionOffset * (nextTab.getRight() - right);
            color = blendColors(color, getIndicatorColor(selectedPosition + 1), selectionOffset);
        }
        indicatorPaint.setColor(color);
        int height = getHeight();
        canvas.drawRect(left, height - indicatorThicknessPx, right, height, indicatorPaint);
    }

    /**
     * Mixes from into to by ratio, 0 giving from and 1 giving to.
     */
    private static int blendColors(int from, int to, float ratio) {
        float inverse = 1f - ratio;
        int r = (int) (Color.red(from) * inverse + Color.red(to) * ratio);
        int g = (int) (Color.green(from) * inverse + Color.green(to) * ratio);
        int b = (int) (Color.blue(from) * inverse + Color.blue(to) * ratio);
        return Color.rgb(r, g, b);
    }
}
