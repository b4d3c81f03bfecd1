/*
 * One row of the suggestion list, inflated from a keyword or web address layout according to the
 * suggestion's type. createView reuses a given convert view or inflates the matching layout, then
 * bind stores the listener and suggestion and wires the clicks. A tap on the pick button sends
 * onPick, and a tap anywhere else on the row sends onSelect. The view type methods let an adapter
 * keep separate recycle pools for the two layouts.
 */
package com.melnovio.suggestion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hindibrowser.app.R;

public class SearchSuggestionItemView extends FrameLayout implements View.OnClickListener {
    private static final int VIEW_TYPE_KEYWORD = 0;
    private static final int VIEW_TYPE_WEB_ADDRESS = 1;
    /**
     * Must equal the number of distinct non-negative values getViewType returns, here 0 and 1.
     */
    private static final int VIEW_TYPE_COUNT = 2;

    protected SearchSuggestion suggestion;
    private SuggestionListener listener;

    public SearchSuggestionItemView(Context context) { super(context); }
    public SearchSuggestionItemView(Context context, AttributeSet attrs) { super(context, attrs); }
    public SearchSuggestionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static SearchSuggestionItemView createView(SearchSuggestion suggestion, View convertView,
                                                ViewGroup parent, SuggestionListener l) {
        assert parent != null;
        // A reused view is bound as it is, so the adapter must pass a convert view of the same
        // view type.
        SearchSuggestionItemView view = (SearchSuggestionItemView) convertView;
        if (view == null) {
            // The type picks only the layout; each layout's root must be this class for the cast
            // to succeed.
            switch (suggestion.getType()) {
                case WEB_ADDRESS_SUGGESTION:
                    view = (SearchSuggestionItemView) LayoutInflater.from(parent.getContext()).
                            inflate(R.layout.search_suggestion_webaddress_item_view, parent, false);
                    break;

                case KEY_WORD_SUGGESTION:
                default:
                    view = (SearchSuggestionItemView) LayoutInflater.from(parent.getContext()).
                            inflate(R.layout.search_suggestion_keyword_item_view, parent, false);
                    break;
            }
        }

        assert view != null;
        view.bind(l, suggestion);
        return view;
    }

    public static int getViewType(SearchSuggestion item) {
        switch (item.getType()) {
            case WEB_ADDRESS_SUGGESTION:
                return VIEW_TYPE_WEB_ADDRESS;

            case KEY_WORD_SUGGESTION:
                return VIEW_TYPE_KEYWORD;

            default:
                return -1;
        }
    }

    public static int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }


    public void bind(SuggestionListener l, SearchSuggestion suggestion) {
        listener = l;
        this.suggestion = suggestion;

        TextView stringView = (TextView)findViewById(R.id.suggestion_string);
        stringView.setText(suggestion.getString());

        // Only layouts with a pick button get pick events; without one, the whole row only
        // selects.
        View button = findViewById(R.id.suggestion_pick_button);
        if (button != null) {
            button.setOnClickListener(this);
        }

        // The row itself is the click target for select, and this same object handles both kinds
        // of taps.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.suggestion_pick_button) {
            // The listener is used without a null check, so bind must have been given one.
            listener.onPick(this.suggestion);
        } else {
            listener.onSelect(this.suggestion);
        }
    }
}
