/*
 * Drives the search screen under Robolectric. Each test launches the main activity and taps its
 * address field to open the search activity. It then submits a query or an address and checks the
 * URL that comes back, either as the result intent's "url" extra or as the page the main WebView
 * last loaded. The chosen engine lives in the process-wide SearchEngineManager and is saved under
 * "spd_search_engine", so teardown puts back the default engine and destroys any search activity a
 * test opened.
 */
package com.melnovio.app.views.activities;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SearchView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.hindibrowser.app.R;
import com.melnovio.Host;
import com.melnovio.browser.common.SettingManager;
import com.melnovio.suggestion.SearchEngine;
import com.melnovio.suggestion.SearchEngineManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Set only by tests that open the search screen and null in the others, which is why teardown
     * checks it before destroying it.
     */
    private Activity search;

    @After
    public void leaveSearchAndRestoreDefaultEngine() {
        if (search != null) {
            Host.destroy(search);
        }
        // Without this reset, the engine picked in one test would change the expected URL in every
        // later test.
        SearchEngineManager.getInstance().setEngine(SearchEngine.GOOGLE_NAME);
    }

    @Test
    public void typedWordsOpenTheEngineSearchPage() {
        MainActivityBase main = (MainActivityBase) Host.launch();
        main.findViewById(R.id.url_field).performClick();
        search = Host.startNext(main);
        // Passing true as the submit flag makes the view fire its query listener, as pressing
        // search on the keyboard would.
        searchView(search).setQuery("cheap flights", true);

        // Hands the search activity's result back to main, which loads it; the space in "cheap
        // flights" becomes a plus in q=cheap+flights.
        Host.returnResult(main, search);
        assertEquals("https://www.google.com.hk/search?q=cheap+flights", shadowOf(pageView(main)).getLastLoadedUrl());
        // Loading a result also switches main from its home content to the browser fragment.
        assertSame(main.browserFragment, main.currentFragment);
    }

    @Test
    public void chosenEngineIsSavedShownAndUsedForTheNextSearch() {
        Activity main = Host.launch();
        main.findViewById(R.id.url_field).performClick();
        search = Host.startNext(main);
        ImageView engineIcon = (ImageView) search.findViewById(R.id.action_btn_search);
        engineIcon.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the engine dialog is the one the checks below expect to be Bing: its saved
        // name, its icon and its search URL.
        shadowOf(dialog.getListView()).performItemClick(1);

        assertEquals("Bing", SettingManager.getInstance().getString("spd_search_engine", null));
        assertEquals(R.drawable.ic_search_bing, shadowOf(engineIcon.getDrawable()).getCreatedFromResId());
        searchView(search).setQuery("masala tea", true);
        // Read from the search activity's own result intent, without returning it to main.
        assertEquals("https://www.bing.com/search?q=masala+tea", shadowOf(search).getResultIntent().getStringExtra("url"));
    }

    @Test
    public void homeSearchBoxLoadsTheSearchPage() {
        MainActivityBase main = (MainActivityBase) Host.launch();
        EditText input = (EditText) main.findViewById(R.id.input_search_string);
        input.setText("hindi news");
        // The home box searches inside main itself, so no search activity is started here.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        assertEquals("https://www.google.com.hk/search?q=hindi+news", shadowOf(pageView(main)).getLastLoadedUrl());
        assertSame(main.browserFragment, main.currentFragment);
    }

    @Test
    public void anAddressGetsASchemeAndAnEmptyFieldSubmitsNothing() {
        Activity main = Host.launch();
        main.findViewById(R.id.url_field).performClick();
        search = Host.startNext(main);
        // With submit false the text is only filled in, and the go button decides; on empty text
        // the activity stays open, so nothing is sent back.
        searchView(search).setQuery("", false);
        search.findViewById(R.id.action_btn_go).performClick();
        assertFalse(search.isFinishing());

        searchView(search).setQuery("example.com/a?b=1", false);
        search.findViewById(R.id.action_btn_go).performClick();
        assertEquals("http://example.com/a?b=1", shadowOf(search).getResultIntent().getStringExtra("url"));
    }

    @Test
    public void anUnknownSavedEngineFallsBackToGoogle() {
        // The saved name matches no engine, so the expected URL below is the default engine's.
        SettingManager.getInstance().setString("spd_search_engine", "AltaVista");
        // a fresh process: the engine holder starts again from the saved name
        ReflectionHelpers.setStaticField(SearchEngineManager.class, "instance", null);
        ReflectionHelpers.setStaticField(SearchEngineManager.class, "currentEngine", null);
        Activity main = Host.launch();
        main.findViewById(R.id.url_field).performClick();
        search = Host.startNext(main);

        searchView(search).setQuery("gold rate", true);
        assertEquals("https://www.google.com.hk/search?q=gold+rate", shadowOf(search).getResultIntent().getStringExtra("url"));
    }

    static SearchView searchView(Activity search) {
        return (SearchView) search.findViewById(R.id.search_view);
    }

    static WebView pageView(MainActivityBase main) {
        // The page's WebView is taken as the first child of the current window's browser view.
        return (WebView) ((ViewGroup) main.getCurrentWindow().getBrowser()).getChildAt(0);
    }
}
