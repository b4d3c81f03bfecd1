package com.melnovio.app.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws views into small bitmaps, such as the thumbnails of the open windows.
 */
public class ScreenshotUtils {

	private ScreenshotUtils() {
		// prevent instance creation
	}

	/**
	 * Captures the whole content view; see captureView.
	 */
	public static Bitmap capture(View view, int width, int height, boolean keepAspectRatio, Bitmap.Config config) {
		return captureView(view, width, height, keepAspectRatio, config);
	}

	/**
	 * Draws view into a new width x height bitmap. With keepAspectRatio the view is scaled by the
	 * width alone, so the top of the view fills the bitmap and the rest is cut off; otherwise each
	 * side is scaled on its own to fit. Returns null for a null view, a view that has not been laid
	 * out yet, or a size that is not positive.
	 */
	public static Bitmap captureView(View view, int width, int height, boolean keepAspectRatio, Bitmap.Config config) {
		if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0 || width <= 0 || height <= 0) {
			return null;
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, config);
		Canvas canvas = new Canvas(bitmap);
		float scaleX = (float) width / view.getWidth();
		float scaleY = keepAspectRatio ? scaleX : (float) height / view.getHeight();
		canvas.scale(scaleX, scaleY);
		// The view draws at its own scroll position, so the canvas is moved back by it.
		canvas.translate(-view.getScrollX(), -view.getScrollY());
		view.draw(canvas);
		return bitmap;
	}
}
