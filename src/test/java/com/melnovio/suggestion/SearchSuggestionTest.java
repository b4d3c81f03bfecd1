/*
 * Robolectric tests of the search screen's suggestions. A local server, reached through the server
 * override property, answers suggestion requests. Typing fills a popup list of address and word
 * rows, and submitted queries come back as history chips. Clearing data from the settings removes
 * that history. The Google and Baidu fetchers are also given each other's answer formats.
 */
package com.melnovio.suggestion;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.Preference;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.hindibrowser.app.R;
import com.melnovio.Host;
import com.melnovio.cache.Urls;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchSuggestionTest {
    private StandInServer server;
    /**
     * The property's value is taken when the test object is built, so tearDown can put it back
     * after startServer replaces it.
     */
    private final String setting = System.getProperty(Urls.SERVER_OVERRIDE_PROPERTY);
    private Activity search;

    @After
    public void tearDown() {
        if (search != null) {
            Host.destroy(search);
        }
        System.setProperty(Urls.SERVER_OVERRIDE_PROPERTY, setting);
        // The engine is reset here because the Baidu test switches the shared engine manager, and
        // that choice would otherwise carry into the next test.
        SearchEngineManager.getInstance().setEngine(SearchEngine.GOOGLE_NAME);
        if (server != null) {
            server.stop();
        }
    }

    private void startServer() throws Exception {
        // Port 0 lets the system pick a free port. The app finds the server through the property
        // set on the next line.
        server = StandInServer.start(0);
        System.setProperty(Urls.SERVER_OVERRIDE_PROPERTY, server.address());
    }

    private Activity openSearch(Activity main) {
        // Clicking the URL field starts the search activity, and startNext hands back the activity
        // that click started.
        main.findViewById(R.id.url_field).performClick();
        search = Host.startNext(main);
        return search;
    }

    private static SearchView searchView(Activity activity) {
        return (SearchView) activity.findViewById(R.id.search_view);
    }

    @Test
    public void typingShowsServerSuggestionsAndATappedRowIsSubmitted() throws Exception {
        startServer();
        openSearch(Host.launch());
        // The false argument types the text without submitting it.
        searchView(search).setQuery("ex", false);
        // This runs main-looper tasks due within the next 200 ms, so the suggestion request can go
        // out before the rows are awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ListView list = SuggestionManager.getInstance().suggestionPopup.getListView();
        // The server's answer holds one address and one set of words, so two rows are expected.
        Host.waitFor(() -> list.getChildCount() == 2, 10);

        SearchSuggestionItemView address = (SearchSuggestionItemView) list.getChildAt(0);
        SearchSuggestionItemView words = (SearchSuggestionItemView) list.getChildAt(1);
        assertEquals("http://example.com", rowText(address));
        assertTrue(address.suggestion instanceof WebAddressSuggestion);
        assertEquals("exam results", rowText(words));
        // The pick button only copies the row's words into the query; the activity stays open.
        words.findViewById(R.id.suggestion_pick_button).performClick();
        assertEquals("exam results", searchView(search).getQuery().toString());
        // Tapping an address row finishes the search with that address as the "url" extra.
        address.performClick();
        assertEquals("http://example.com", shadowOf(search).getResultIntent().getStringExtra("url"));
    }

    @Test
    public void submittedWordsBecomeChipsThatSubmitAndClearingEmptiesThem() {
        Activity main = Host.launch();
        openSearch(main);
        // Submitting "x ray" is what puts the query into the history.
        searchView(search).setQuery("x ray", true);
        Host.returnResult(main, search);

        openSearch(main);
        // An empty query shows the history popup instead of server suggestions.
        searchView(search).setQuery("", false);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup rows = (ViewGroup) SuggestionManager.getInstance().historyPopup.popupWindow.getContentView();
        ViewGroup firstRow = (ViewGroup) rows.getChildAt(0);
        // The submitted query comes back as one chip per word, with "ray" before "x".
        assertEquals(Arrays.asList("ray", "x"), chipWords(firstRow).subList(0, 2));
        // The chip at index 1 holds "x", and tapping it submits a search for that word alone with
        // the default Google engine.
        firstRow.getChildAt(1).performClick();
        assertEquals("https://www.google.com.hk/search?q=x", shadowOf(search).getResultIntent().getStringExtra("url"));
        Host.returnResult(main, search);

        clearDataFromSettings(main);
        openSearch(main);
        searchView(search).setQuery("", false);
        shadowOf(Looper.getMainLooper()).idle();
        // After clearing, an empty query finds no history and builds no history popup.
        assertNull(SuggestionManager.getInstance().getHistory());
        assertNull(SuggestionManager.getInstance().historyPopup);
    }

    @Test
    public void baiduSuggestionsAreReadFromItsCallbackWrappedAnswer() throws Exception {
        startServer();
        Host.launch();
        SearchEngineManager.getInstance().setEngine(SearchEngine.BAIDU_NAME);
        List<String> got = new ArrayList<>();
        // The callback receives the parsed suggestions as a string array, and they are collected
        // into got.
        SearchEngineManager.getInstance().getCurrentEngine().requestSuggestions("ex", strings -> got.addAll(Arrays.asList(strings)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Host.waitFor(() -> !got.isEmpty(), 10);
        // Once unwrapped, the callback-wrapped Baidu answer gives the same two strings as the
        // plain answer.
        assertEquals(Arrays.asList("example.com", "exam results"), got);
    }

    @Test
    public void anAnswerInTheOtherFormatGivesNoSuggestions() {
        // Each fetcher, given the other engine's format, gives an empty list rather than throwing.
        assertTrue(new GoogleSuggestionFetcher(null).fetch("window.baidu.sug({\"q\":\"ex\",\"s\":[\"exam results\"]});").isEmpty());
        assertTrue(new BaiduSuggestionFetcher(null).fetch("[\"ex\",[\"exam results\"]]").isEmpty());
    }

    @Test
    public void anAddressRowKeepsAllOfItsPath() {
        SuggestionListAdapter adapter = new SuggestionListAdapter(null);
        adapter.onResult(new String[]{"wikipedia.org", "https://en.wikipedia.org/wiki/India"});
        ListView parent = new ListView(RuntimeEnvironment.getApplication());
        assertEquals("http://wikipedia.org", rowText(adapter.getView(0, null, parent)));
        assertEquals("https://en.wikipedia.org/wiki/India", rowText(adapter.getView(1, null, parent)));
    }

    private static String rowText(View row) {
        return ((TextView) row.findViewById(R.id.suggestion_string)).getText().toString();
    }

    private static List<String> chipWords(ViewGroup row) {
        List<String> words = new ArrayList<>();
        // This collects the keyword text of each chip in the row, in child order.
        for (int i = 0; i < row.getChildCount(); i++) {
            words.add(((TextView) row.getChildAt(i).findViewById(R.id.keyword)).getText().toString());
        }
        return words;
    }

    /** Menu, Settings, "clear data" with history ticked, Clear; then back to the main screen. */
    private static void clearDataFromSettings(Activity main) {
        main.findViewById(R.id.options_button).performClick();
        main.findViewById(R.id.menu_setting).performClick();
        Activity settings = Host.startNext(main);
        ListView list = (ListView) settings.findViewById(android.R.id.list);
        // The preference's position is not fixed, so the list is searched for the key
        // "clear_record" and that row is clicked.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("clear_record".equals(((Preference) list.getAdapter().getItem(i)).getKey())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        // Idling lets the confirmation dialog appear before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The history box is expected to be ticked by default, so clicking Clear removes the
        // history.
        assertTrue(((android.widget.CheckBox) dialog.findViewById(R.id.history)).isChecked());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.destroy(settings);
    }
}
