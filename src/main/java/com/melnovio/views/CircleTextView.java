/*
 * Text view that clips all of its drawing, background included, to a centred circle once setRadius
 * is given zero or more. The default radius of -1 draws normally. A software layer is used because
 * clipPath on a hardware-accelerated canvas is not supported on older Android versions.
 */
package com.melnovio.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.TextView;

public class CircleTextView extends TextView {
    private int radius = -1;

    public CircleTextView(Context context) {
        super(context);
        initPaint();
    }

    public CircleTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initPaint();
    }

    public CircleTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initPaint();
    }

    private void initPaint() {
        // Software layer with an anti-aliased paint so the circular clip is applied
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        setLayerType(LAYER_TYPE_SOFTWARE, paint);
    }

    @Override
    public void draw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Skipped until the view has a size, for example before layout.
        if (this.radius >= 0 && width > 0 && height > 0) {
            Path path = new Path();
            // The centre uses integer halves: a 101 by 60 view is centred at (50, 30).
            path.addCircle((float) (width / 2), (float) (height / 2), (float) this.radius, Path.Direction.CW);
            canvas.clipPath(path);
        }
        super.draw(canvas);
    }
    public void setRadius(int i) {
        this.radius = i;
        // Redraws with the new clip, and a negative value turns clipping off.
        invalidate();
    }
}
