/*
 * Runs a search entry screen. onCreate builds a custom action bar view holding a SearchView plus
 * close, go and engine buttons, each wired to a small listener class, and attaches the
 * SuggestionManager singleton to the SearchView. Submitted text goes through submitQuery, which
 * records a search statistic. It turns plain text into a search URL or treats the text as a URL,
 * returns the result under "url", and finishes. The engine is picked from SEARCH_ENGINES in a
 * dialog, and updateEngineIcon mirrors the engine currently set in SearchEngineManager. onDestroy
 * dismisses and saves the suggestions.
 */
package com.melnovio.app.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.hindibrowser.app.R;
import com.melnovio.analytics2.StatisticsManager;
import com.melnovio.app.BaseActivity;
import com.melnovio.suggestion.SearchEngineManager;
import com.melnovio.suggestion.SuggestionManager;
import com.melnovio.util.UrlUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity
{
    public SearchActivity() {
        super(R.layout.activity_search);
    }

    /**
     * The dialog shows the engines in this order. The id strings are matched again in
     * updateEngineIcon, so adding an engine needs a change in both places.
     */
    static final List SEARCH_ENGINES = new ArrayList();
    private static final String TAG = "SearchActivity";
    private ViewGroup contentContainer;
    private final String bannerName = "banner2";
    /**
     * Its value is the same key that returnResult writes into the result intent.
     */
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_SUBMIT_QUERY = "extra_submit_query";

    static {
        SEARCH_ENGINES.add(new SearchEngine(R.drawable.ic_search_google, "Google"));
        SEARCH_ENGINES.add(new SearchEngine(R.drawable.ic_search_bing, "Bing"));
        SEARCH_ENGINES.add(new SearchEngine(R.drawable.ic_search_yahoo, "Yahoo"));
        SEARCH_ENGINES.add(new SearchEngine(R.drawable.ic_search_ask, "Ask"));
        SEARCH_ENGINES.add(new SearchEngine(R.drawable.ic_search_youtube, "YouTube"));
        SEARCH_ENGINES.add(new SearchEngine(R.drawable.ic_search_baidu, "Baidu"));
    }

    SearchEngineAdapter engineAdapter;
    ImageButton closeButton;
    ImageButton goButton;
    private InputMethodManager inputMethodManager;

    private ActionBar mActionBar;
    SuggestionManager suggestionManager;

    ImageView searchButton;

    EditText searchEditText;

    SearchView mSearchView;

    /**
     * Clears the SearchView's focus along with hiding the keyboard. Nothing happens when no view
     * has focus.
     */
    final void hideKeyboard()
    {
        if (inputMethodManager != null)
        {
            View view = getCurrentFocus();
            if (view != null)
            {
                // A keyboard the user opened explicitly stays up.
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                mSearchView.clearFocus();
            }
        }
    }

    /**
     * Must run after mSearchView is assigned. It shows past searches before anything is typed.
     */
    private void initSuggestions()
    {
        suggestionManager = SuggestionManager.getInstance();
        suggestionManager.attach(mSearchView, new SuggestionListener(this));
        suggestionManager.showHistory();
    }

    final void showEngineDialog()
    {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        // The dialog's rows come from engineAdapter, and EngineSelectListener receives the chosen
        // row.
        builder.setAdapter(engineAdapter, new EngineSelectListener(this));
        builder.create();
        builder.show();
    }

    /**
     * An engine id outside the six listed leaves the current image unchanged.
     */
    final void updateEngineIcon(ImageView iconView)
    {
        String engineId = SearchEngineManager.getInstance().getCurrentEngine().getID();
        if ("Google".equals(engineId))
        {
            iconView.setImageResource(R.drawable.ic_search_google);
        } else
        if ("Bing".equals(engineId))
        {
            iconView.setImageResource(R.drawable.ic_search_bing);
        } else
        if ("Yahoo".equals(engineId))
        {
            iconView.setImageResource(R.drawable.ic_search_yahoo);
        } else
        if ("Ask".equals(engineId))
        {
            iconView.setImageResource(R.drawable.ic_search_ask);
        } else
        if ("YouTube".equals(engineId))
        {
            iconView.setImageResource(R.drawable.ic_search_youtube);
        } else
        if ("Baidu".equals(engineId))
        {
            iconView.setImageResource(R.drawable.ic_search_baidu);
        }
    }

    private void returnResult(String url)
    {
        Intent intent = new Intent(this, MainActivityBase.class);
        intent.putExtra("url", url);
        // The zero transitions close the screen without animation.
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(0, 0);
    }

    final void submitQuery(String query)
    {
        StatisticsManager.getInstance().trackSearch(SearchEngineManager.getInstance().getCurrentEngine().getID());
        if (!UrlUtil.isUrl(query))
        {
            SuggestionManager.getInstance().addHistory(query);
            returnResult(SuggestionManager.formatSearchKey(query));
        } else
        {
            String url;
            if (!query.startsWith("http://") && !query.startsWith("https://"))
            {
                url = (new StringBuilder()).append("http://").append(query).toString();
            } else
            {
                url = query;
            }
            returnResult(url);
        }
        hideKeyboard();
    }

    protected void initViews() {

    }

    protected void initData() {

    }

    protected void registerListeners() {

    }

    protected void unregisterListeners() {

    }

    protected void releaseResources() {

    }

    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Assumes the theme supplies an action bar; otherwise the next call fails.
        mActionBar = getSupportActionBar();
        // Needed for the search bar that is set as the custom view below.
        mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = ((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.search_bar, null);
        closeButton = (ImageButton)view.findViewById(R.id.action_btn_close);
        closeButton.setOnClickListener(new CloseSearchListener(this));
        goButton = (ImageButton)view.findViewById(R.id.action_btn_go);
        goButton.setOnClickListener(new GoSearchListener(this));
        // Built here so the adapter exists before the engine button can open the dialog.
        engineAdapter = new SearchEngineAdapter(this, this);
        searchButton = (ImageView)view.findViewById(R.id.action_btn_search);
        searchButton.setOnClickListener(new SearchEngineClickListener(this));
        // Shows the current engine's icon before the bar is first drawn.
        updateEngineIcon(searchButton);
        mSearchView = (SearchView)view.findViewById(R.id.search_view);
        ((ImageView)mSearchView.findViewById(R.id.search_close_btn)).setImageResource(R.drawable.ic_close_white_24dp);
        mSearchView.findViewById(R.id.search_plate).setBackgroundResource(R.drawable.bg_edit_text_default);
        ((ImageView)mSearchView.findViewById(R.id.search_mag_icon)).setLayoutParams(new android.widget.LinearLayout.LayoutParams(0, 0));
        searchEditText = (EditText)mSearchView.findViewById(R.id.search_src_text);
        searchEditText.setBackgroundResource(R.drawable.textline_contact_bg);
        searchEditText.setTextColor(getResources().getColor(R.color.url_text_field_text_color));
        try
        {
            // Uses reflection on a private TextView field to swap in a custom cursor drawable.
            Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
            field.setAccessible(true);
            field.set(searchEditText, Integer.valueOf(R.drawable.search_edittext_cursor));
        }
        catch (Exception exception)
        {
            // the field may be missing on some platforms; the default cursor stays then
        }
        // The hint is wrapped in a white font tag so the hint text shows in white.
        mSearchView.setQueryHint(Html.fromHtml((new StringBuilder()).append("<font color = #ffffff>").append(getResources().getString(R.string.url_text_field_hint)).append("</font>").toString()));
        // Together with onActionViewExpanded, this opens the SearchView already expanded rather
        // than as an icon.
        mSearchView.setIconified(false);
        mSearchView.onActionViewExpanded();
        mSearchView.setOnCloseListener(new SearchViewCloseListener(this));
        mSearchView.setOnQueryTextListener(new SearchQueryListener(this));

        mActionBar.setCustomView(view);
        ((Toolbar)mActionBar.getCustomView().getParent()).setContentInsetsAbsolute(0, 0);
        view.getViewTreeObserver().addOnPreDrawListener(new PreDrawButtonListener(this, view));
        initSuggestions();
        // The keyboard is shown and the window is resized above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        searchEditText.setHint("");
        searchEditText.setHintTextColor(getResources().getColor(R.color.abc_background_cache_hint_selector_material_light));
        Log.d(TAG, "SearchActivity onCreate");
    }

    public void onDestroy()
    {
        // Popups are dismissed before the history is saved, and the reference is dropped before
        // the base teardown.
        suggestionManager.dismissSuggestions();
        suggestionManager.dismissHistory();
        suggestionManager.saveAndRelease();
        suggestionManager = null;
        super.onDestroy();
        Log.d(TAG, "SearchActivity onDestroy");
    }

    public boolean onOptionsItemSelected(MenuItem menuitem)
    {
        // The action bar Up button.
        if (menuitem.getItemId() == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(menuitem);
    }

    public void onPause()
    {
        super.onPause();
        // Pairs with trackScreenView in onResume, so statistics cover only the time the screen is
        // visible.
        StatisticsManager.getInstance().stopScreen(this);
    }

    public void onResume()
    {
        super.onResume();
        String query = getIntent().getStringExtra(EXTRA_SUBMIT_QUERY);
        if (query != null)
        {
            // Posting defers the query until work already queued on the view's thread has run. It
            // repeats on every resume while the intent carries the extra.
            mSearchView.post(new SetQueryRunnable(this, query));
        }
        StatisticsManager.getInstance().trackScreenView(this);
    }
}
