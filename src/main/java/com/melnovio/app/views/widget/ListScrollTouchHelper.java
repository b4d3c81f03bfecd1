/*
 * onTouch sends each event to onDown, onMove or onUp, and these share the state held in the down
 * fields. onDown claims a row only when the list is not being dragged and the listener allows that
 * row. onMove starts a swipe once the finger passes the slop mostly sideways. onUp decides whether
 * the row is reported. reset ends every gesture and recycles the VelocityTracker obtained in
 * onDown.
 */
package com.melnovio.app.views.widget;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Swipe-to-close for list rows. A row dragged sideways follows the finger and fades; released
 * past half its width, or flung sideways, it is reported to the listener through
 * onSelectionChanged with its adapter position. Otherwise it returns to its place. Rows the
 * listener does not call selectable do not move. While the list scrolls, swipes are ignored, so
 * this must also be the list's scroll listener (getScrollListener).
 */
public class ListScrollTouchHelper implements View.OnTouchListener, AbsListView.OnScrollListener {
    private final ListView listView;
    private final ListSelectionListener listener;
    private final int touchSlop;
    private final int minFlingVelocity;

    private boolean scrolling;
    private float downX;
    private float downY;
    private View downView;
    private int downPosition;
    private boolean swiping;
    private VelocityTracker velocityTracker;

    public ListScrollTouchHelper(ListView listView, ListSelectionListener listener) {
        this.listView = listView;
        this.listener = listener;
        ViewConfiguration configuration = ViewConfiguration.get(listView.getContext());
        // Sideways movement must exceed this many pixels before a drag counts as a swipe.
        this.touchSlop = configuration.getScaledTouchSlop();
        this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public AbsListView.OnScrollListener getScrollListener() {
        return this;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only a finger-driven scroll blocks swipes; during SCROLL_STATE_FLING or IDLE the flag is
        // false, so a row can be grabbed while a fling is still coasting.
        scrolling = scrollState == SCROLL_STATE_TOUCH_SCROLL;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(event);
                // The list still gets the press, for clicks and scrolling.
                return false;
            case MotionEvent.ACTION_MOVE:
                return onMove(event);
            case MotionEvent.ACTION_UP:
                return onUp(event);
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture snaps the row back and reports nothing.
                if (downView != null) {
                    restore(downView);
                }
                reset();
                return false;
            default:
                return false;
        }
    }

    private void onDown(MotionEvent event) {
        // Clears anything left from an earlier gesture before deciding whether this one claims a
        // row.
        reset();
        if (scrolling) {
            return;
        }
        // Hit rects are in the list's coordinates, so this relies on the touch listener being set
        // on listView itself.
        View child = findChildAt((int) event.getX(), (int) event.getY());
        if (child == null) {
            return;
        }
        int position = listView.getPositionForView(child);
        if (position == AdapterView.INVALID_POSITION || !listener.isSelectable(position)) {
            return;
        }
        // Raw screen coordinates, so the deltas in onMove and onUp do not depend on where the list
        // sits.
        downX = event.getRawX();
        downY = event.getRawY();
        downView = child;
        downPosition = position;
        velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
    }

    private boolean onMove(MotionEvent event) {
        if (downView == null) {
            return false;
        }
        // Moves on an unclaimed row return false above and go to the list untouched.
        velocityTracker.addMovement(event);
        float deltaX = event.getRawX() - downX;
        float deltaY = event.getRawY() - downY;
        // With touchSlop 16, deltaX 20 and deltaY 5 start a swipe, while deltaX 20 and deltaY 25
        // do not and the list keeps scrolling. Once set, swiping stays true until reset, even if
        // the finger turns vertical.
        if (!swiping && Math.abs(deltaX) > touchSlop && Math.abs(deltaX) > Math.abs(deltaY)) {
            swiping = true;
            // Keeps the list's parents from taking the gesture over.
            listView.requestDisallowInterceptTouchEvent(true);
            // The list is told the touch is over, so it neither clicks nor scrolls.
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            listView.onTouchEvent(cancel);
            cancel.recycle();
        }
        if (swiping) {
            downView.setTranslationX(deltaX);
            // The row fades with distance: a width of 400 and a deltaX of 100 give an alpha of
            // 0.75, and at or beyond the full width it clamps to 0.
            downView.setAlpha(Math.max(0f, 1f - Math.abs(deltaX) / downView.getWidth()));
            // Consuming the move keeps the list from reacting to it.
            return true;
        }
        return false;
    }

    private boolean onUp(MotionEvent event) {
        if (downView == null) {
            return false;
        }
        // Copied here because reset below clears the fields before the listener is called.
        boolean wasSwiping = swiping;
        View view = downView;
        int position = downPosition;
        velocityTracker.addMovement(event);
        // 1000 gives pixels per second, the same unit as minFlingVelocity.
        velocityTracker.computeCurrentVelocity(1000);
        float deltaX = event.getRawX() - downX;
        float velocityX = velocityTracker.getXVelocity();
        float velocityY = velocityTracker.getYVelocity();
        // Integer division: a width of 401 gives 200, so the drag must exceed 200 pixels.
        boolean farEnough = Math.abs(deltaX) > view.getWidth() / 2;
        // A fling must be mostly horizontal and go the same way as the drag, so flicking right
        // after dragging left does not count.
        boolean flung = Math.abs(velocityX) >= minFlingVelocity && Math.abs(velocityX) > Math.abs(velocityY)
                && (velocityX < 0) == (deltaX < 0);
        // The row always returns to its place here, whether or not it is reported.
        restore(view);
        // The helper holds no row by the time the listener runs.
        reset();
        if (wasSwiping && (farEnough || flung)) {
            listener.onSelectionChanged(listView, new int[]{position});
        }
        // A press that never became a swipe returns false, so the list still gets the UP and can
        // deliver its click.
        return wasSwiping;
    }

    /**
     * The visible row under the point, in list coordinates, or null.
     */
    private View findChildAt(int x, int y) {
        Rect rect = new Rect();
        for (int i = 0; i < listView.getChildCount(); i++) {
            View child = listView.getChildAt(i);
            child.getHitRect(rect);
            if (rect.contains(x, y)) {
                return child;
            }
        }
        // Null when the point falls between rows or below the last row.
        return null;
    }

    private void restore(View view) {
        view.setTranslationX(0f);
        view.setAlpha(1f);
    }

    /**
     * Does not move the row back; callers call restore first when a row was shifted.
     */
    private void reset() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        downView = null;
        // INVALID_POSITION marks that no row is held.
        downPosition = AdapterView.INVALID_POSITION;
        swiping = false;
    }
}
