package com.melnovio.suggestion;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hindibrowser.app.R;

import java.util.List;

/**
 * The search history popup menu
 */
public class SearchHistoryPopup {
    private ViewGroup historyContainer;
    private ViewGroup contentView;

    PopupWindow popupWindow;
    PopupWindow.OnDismissListener dismissListener;

    SuggestionListener listener;

    private Context mContext;
    private Point screenSize;

    /** The approximate width taken by the items of the row currently being filled. This is used
     *  to decide whether the next item still fits on that row.
     */
    private int currentRowWidth;

    /** Current rows count */
    private int rowCount;

    private final int MAX_ROWS = 4;

    /**
     * Rows are built right away from the current history, so the popup shows the history as it was
     * when created.
     */
    private SearchHistoryPopup(Context context, boolean autoHeight) {
        mContext = context;
        currentRowWidth = 0;
        rowCount = 0;

        contentView = (ViewGroup) LayoutInflater.from(context).
                inflate(R.layout.search_history, null, false);

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                autoHeight ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setOnDismissListener(new PopupDismissHandler(this));

        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        screenSize = new Point();
        // The screen width is read once, so row limits are fixed for the life of this popup.
        wm.getDefaultDisplay().getSize(screenSize);

        populate();
    }

    /**
     * Calculates (in pixel) the width of a text string when painted on a given TextView
     * @param textView the TextView on which the text string is to be painted
     * @param text the text string to measure
     * @return the width of the text string in pixel
     */
    private int measureTextWidth(TextView textView, String text) {
        Rect bounds = new Rect(); // out rectangle to receive the bound
        Paint paint = textView.getPaint(); // needs Paint for calculating text bounds
        paint.getTextBounds(text, 0, text.length(), bounds); // calculates the bounds
        // Width of the glyph bounds, which can be a little less than the advance width used in
        // layout.
        return bounds.width();
    }

    public static SearchHistoryPopup create(Context context, boolean autoHeight) {
        return new SearchHistoryPopup(context, autoHeight);
    }

    /**
     * Every call counts a row, even one that is never attached, so rowCount can reach MAX_ROWS +
     * 1. The argument goes to setOrientation.
     */
    private LinearLayout newRow(int gravity) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout layout = new LinearLayout(mContext);
        layout.setLayoutParams(layoutParams);
        layout.setOrientation(gravity);
        rowCount++;
        return layout;
    }

    private void addKeyword(String keywordHistory) {
        ViewGroup historyItemView = (ViewGroup) LayoutInflater.from(mContext).
                inflate(R.layout.search_history_keyword_item_view, null, false);
        historyItemView.setOnClickListener(new KeywordClickListener(this, keywordHistory));
        TextView keywordView = (TextView)historyItemView.findViewById(R.id.keyword);
        keywordView.setText(keywordHistory);

        // Measures the fixed-layout width of the items view and so determines whether the item
        // should be placed on the current row of the history container or to start a new row.
        int currentRowLimitWidth = screenSize.x - dpToPx(16);
        int textWidth = measureTextWidth(keywordView, keywordHistory);
        int itemWidth = textWidth + dpToPx(44);
        // An item wider than the whole limit still opens a row of its own, leaving the previous
        // row as it was, even if empty.
        if (currentRowWidth + itemWidth > currentRowLimitWidth) { // the item beyond the current row
            LinearLayout row = newRow(LinearLayout.HORIZONTAL);
            // A fifth row is counted but not attached and its item is dropped; populate then
            // stops.
            if (rowCount <= MAX_ROWS) { // the new row is still within the maximum lines
                row.addView(historyItemView);
                historyContainer.addView(row);
                currentRowWidth = itemWidth;
            }
        } else {
            ((LinearLayout)historyContainer.getChildAt(historyContainer.getChildCount() - 1)).addView(historyItemView);
            currentRowWidth += itemWidth;
        }
    }

    /**
     * Rows, rowCount and currentRowWidth are not reset here, so calling it again appends to what
     * the constructor built.
     */
    public void populate() {
        historyContainer = (ViewGroup) contentView.findViewById(R.id.keyword_history_container);
        // The first row starts empty and already counts as row 1.
        historyContainer.addView(newRow(LinearLayout.HORIZONTAL));

        List<String> history = SuggestionManager.getInstance().getHistory();
        if (history != null) {
            int historySize = history.size();
            for (int i = 0; i < historySize; i++) {
                String keywordHistory = history.get(i);
                addKeyword(keywordHistory);
                if (rowCount > MAX_ROWS) { // stops once the row limit is exceeded
                    return;
                }
            }
        }
    }

    public void setListener(SuggestionListener l) {
        this.listener = l;
    }

    /**
     * Converts the input dp to pixel according to the resolution of the device.
     * @param dp in device-independent pixel (dp) unit
     * @return converted value in pixel unit as an int
     */
    public int dpToPx(float dp) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 16 dp at density 2.625 gives 42.5,
        // cast to 42 px.
        return (int) (dp * scale + 0.5f);
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void showAsDropDown(View anchor) {
        if (popupWindow.isShowing()) {
            popupWindow.update(anchor, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            // A popup already showing is only moved and resized; otherwise showing waits for the
            // anchor's queued work.
            anchor.post(new ShowHistoryDropDownTask(this, anchor));
        }
    }
}
