/*
 * Holds the suggestion rows for a list view and refills them from search-engine results. search
 * clears the list and asks the current engine for suggestions with this adapter as the callback.
 * onResult replaces the list with at most getMaxSuggestions keywords, each routed through
 * addSuggestion, which turns URL-like text into a web address suggestion. Every change notifies
 * the single registered DataSetObserver and the optional change listener. Row views come from
 * SearchSuggestionItemView, which also picks the view type per suggestion.
 */
package com.melnovio.suggestion;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

import com.melnovio.util.SerialUtil;
import com.melnovio.util.UrlUtil;

public class SuggestionListAdapter implements ListAdapter, SuggestionCallback {

    private static final int MAX_SUGGESTIONS = 20;

    private List suggestions = new ArrayList();

    /**
     * Only one observer is kept: registering another replaces it.
     */
    private DataSetObserver observer;

    private OnSuggestionsChangedListener changeListener;

    private SuggestionListener suggestionListener;

    public SuggestionListAdapter(SuggestionListener suggestionListener) {
        this.suggestionListener = suggestionListener;
    }

    /**
     * Notifies the list observer first, then the change listener, and either may be absent.
     */
    private void notifyChanged() {
        if (this.observer != null) {
            this.observer.onChanged();
        }
        if (this.changeListener != null) {
            this.changeListener.onChanged(this);
        }
    }

    private String toFullUrl(String url) {
        if (url.indexOf("://") == -1) {
            url = "http://" + url;
        }
        if (url.indexOf('/', 7) == -1) {
            return url + '/';
        }
        return url;
    }

    /**
     * Caps how many results onResult keeps. It returns 20, and a subclass can override it.
     */
    protected int getMaxSuggestions() {
        return 20;
    }

    public void clear() {
        if (this.suggestions != null) {
            this.suggestions.clear();
        }
        notifyChanged();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int i) {
        return true;
    }

    // URL-like input becomes a web address suggestion, shown without the trailing slash
    public void addSuggestion(SearchSuggestion suggestion) {
        String string = suggestion.getString();
        // Text with CJK characters, or text UrlUtil does not treat as a URL, is kept as the given
        // suggestion.
        if (SerialUtil.containsCjk(string) || !UrlUtil.isUrl(string)) {
            this.suggestions.add(suggestion);
            return;
        }
        String fullUrl = toFullUrl(string);
        this.suggestions.add(new WebAddressSuggestion(string, fullUrl.endsWith("/") ? fullUrl.substring(0, fullUrl.length() - 1) : fullUrl));
    }

    @Override
    public int getCount() {
        return this.suggestions.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public int getItemViewType(int i) {
        // The type comes from the suggestion itself, so a recycled row view is only reused for a
        // suggestion of the same kind.
        return SearchSuggestionItemView.getViewType((SearchSuggestion) this.suggestions.get(i));
    }

    protected SearchSuggestionItemView createView(SearchSuggestion suggestion, View view, ViewGroup viewGroup) {
        return SearchSuggestionItemView.createView(suggestion, view, viewGroup, this.suggestionListener);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        return createView((SearchSuggestion) this.suggestions.get(i), view, viewGroup);
    }

    @Override
    public int getViewTypeCount() {
        return SearchSuggestionItemView.getViewTypeCount();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {
        this.observer = dataSetObserver;
    }

    /**
     * Results do not arrive here. The engine reports them to onResult, which replaces the list
     * again.
     */
    public void search(String query) {
        this.suggestions.clear();
        SearchEngineManager.getInstance().getCurrentEngine().requestSuggestions(query, this);
        notifyChanged();
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        // Clears the single observer slot whatever observer is passed.
        this.observer = null;
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public void onResult(String[] strArr) {
        this.suggestions.clear();
        // Example: 35 results with the default cap keep the first 20. An empty array leaves the
        // list empty but still notifies.
        int count = Math.min(getMaxSuggestions(), strArr.length);
        for (int i = 0; i < count; i++) {
            addSuggestion(new KeywordSuggestion(strArr[i]));
        }
        notifyChanged();
    }

    public void setOnChangeListener(OnSuggestionsChangedListener onSuggestionsChangedListener) {
        this.changeListener = onSuggestionsChangedListener;
    }
}
