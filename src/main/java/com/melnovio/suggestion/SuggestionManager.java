/*
 * Shared coordinator for the search box's suggestion popup and its word history. attach stores the
 * anchor view and listener and loads saved history from private SharedPreferences. saveAndRelease
 * writes the history back and drops the view references, so attach must come first and again after
 * each release. showSuggestions and showHistory each open a popup under the anchor and close or
 * bypass the other. addHistory records query words most-recent-first, and incognito mode stops
 * history from being loaded, saved, added or returned.
 */
package com.melnovio.suggestion;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.melnovio.browser.common.SettingManager;

    public class SuggestionManager {

        /**
         * Created eagerly, so all callers share one history list and one pair of popups.
         */
        private static SuggestionManager instance = new SuggestionManager();
        private SuggestionListAdapter adapter;
        /**
         * Used both to split queries into words and to join history for storage, so a stored entry
         * never holds a space.
         */
        private final String separator = " ";
        /**
         * Most recent word first, since addHistory inserts at index 0.
         */
        private List history = new ArrayList();
        private View anchorView;
        /**
         * isSuggestionShowing treats non-null as showing, and showSuggestions only creates a popup
         * while this is null.
         */
        SuggestionPopup suggestionPopup;
        SearchHistoryPopup historyPopup;
        SuggestionActionListener listener;
        private static final String HISTORY_KEY = "HISTORY_KEYWORDS";

        private SuggestionManager() {
        }

        public static SuggestionManager getInstance() {
            return instance;
        }

        /**
         * Created on first use, with a SuggestionForwarder over this manager as its listener.
         * clearSuggestions and search do nothing until showSuggestions has called this.
         */
        private SuggestionListAdapter getAdapter() {
            if (this.adapter == null)
                this.adapter = new SuggestionListAdapter(new SuggestionForwarder(this));
            return this.adapter;
        }

        /**
         * Null or empty input gives null. Otherwise leading ' ' characters are dropped, so "  ab"
         * gives "ab", while tabs are kept.
         */
        private String trimLeadingSpaces(String input) {
            if (input == null || input.length() == 0) {
                return null;
            }
            int leading_space_offset = 0;
            while (input.charAt(leading_space_offset) == ' ') {
                leading_space_offset++;
            }
            if (leading_space_offset == input.length()) {
                return null;
            }
            return input.substring(leading_space_offset);
        }

        /**
         * Turns the text into the current engine's search URL.
         */
        public static String formatSearchKey(String url) {
            return SearchEngineManager.getInstance().getCurrentEngine().buildSearchUrl(url);
        }

        /**
         * Joins history with single spaces, so ["b","a"] is stored as "b a" under HISTORY_KEY in a
         * private preferences file of the same name. It skips the save in incognito or when
         * history is empty, and otherwise needs the anchor from attach for its context. commit
         * writes synchronously. The anchor, listener and popup references are then dropped.
         */
        public void saveAndRelease() {
            if (!SettingManager.getInstance().getEnableIncognito() && history != null && history.size() != 0) {
                SharedPreferences.Editor editor = this.anchorView.getContext().getSharedPreferences(HISTORY_KEY, Context.MODE_PRIVATE).edit();
                String joined = (String) history.get(0);
                for (int i = 1; i < history.size(); i++) {
                    joined = joined + separator + history.get(i);
                }
                editor.putString(HISTORY_KEY, joined);
                editor.commit();
            }
            this.anchorView = null;
            this.listener = null;
            this.suggestionPopup = null;
            this.historyPopup = null;
        }

        /**
         * Returns a new list with the same entries in order, so changing it does not change the
         * history. It returns null when history is empty or incognito is on.
         */
        public List getHistory() {
            if (history == null || history.size() == 0 || SettingManager.getInstance().getEnableIncognito())
                return null;
            List returnList = new ArrayList();
            for (int i = 0; i < history.size(); i++)
                returnList.add(history.get(i));
            return returnList;
        }

        public boolean isSuggestionShowing() {
            return suggestionPopup != null;
        }

        /**
         * Closes the history popup first. It does nothing without an attached anchor or while a
         * suggestion popup exists. Changing the list's scroll state asks the listener to dismiss.
         */
        public void showSuggestions() {
            dismissHistory();
            if (anchorView != null && suggestionPopup == null) {
                suggestionPopup = SuggestionPopup.create(anchorView.getContext(), getAdapter(), true);
                suggestionPopup.showAsDropDown(anchorView);
                suggestionPopup.getListView().setOnScrollListener(new SuggestionScrollListener(this));
                suggestionPopup.setOnDismissListener(new PopupDismissClearer(this));
            }
        }

        public void dismissHistory() {
            if (historyPopup != null) {
                historyPopup.dismiss();
            }
        }


        public void showHistory() {
            // Opens only with an attached anchor, history that getHistory returns as non-empty (so
            // not in incognito) and no history popup yet.
            if(anchorView != null && (getInstance().getHistory() != null && getInstance().getHistory().size() > 0) && historyPopup == null) {
                historyPopup = SearchHistoryPopup.create(anchorView.getContext(),true);
                historyPopup.setListener(new ForwardingSuggestionListener(this));
                historyPopup.showAsDropDown(anchorView);
                historyPopup.setOnDismissListener(new HistoryDismissClearer(this));
            }
        }

        public void clearSuggestions() {
            if (this.adapter != null)
                this.adapter.clear();
        }

        public void dismissSuggestions() {
            if (this.suggestionPopup != null)
                this.suggestionPopup.dismiss();
        }

        /**
         * Outside incognito, saved words replace the in-memory history, so "b a" loads as
         * ["b","a"]. Empty chunks from doubled spaces are skipped. With nothing saved, the current
         * list is kept.
         */
        public void attach(View anchor, SuggestionActionListener listener) {
            this.anchorView = anchor;
            this.listener = listener;
            if (!SettingManager.getInstance().getEnableIncognito()) {
                String value = this.anchorView.getContext().getSharedPreferences(HISTORY_KEY, Context.MODE_PRIVATE).getString(HISTORY_KEY, null);
                if (value != null) {
                    String[] split_history = value.split(this.separator);
                    if (split_history != null) {
                        this.history.clear();
                        for (String chunk : split_history) {
                            if (!chunk.equals("") && !chunk.equals(" ")) {
                                this.history.add(chunk);
                            }
                        }
                    }
                }
            }
        }

        /**
         * Synchronized, unlike the other methods. Uses the anchor's context when attached,
         * otherwise the given one. With neither, only the in-memory list is cleared.
         */
        public synchronized void clearHistory(Context c) {
            SharedPreferences.Editor editor;
            SharedPreferences pref = null;
            if (this.anchorView != null) {
                pref = this.anchorView.getContext().getSharedPreferences(HISTORY_KEY, Context.MODE_PRIVATE);
            } else if (c != null) {
                pref = c.getSharedPreferences(HISTORY_KEY, Context.MODE_PRIVATE);
            }
            if (pref != null) {
                editor = pref.edit();
                editor.putString(HISTORY_KEY, "");
                // On commit the clear is applied before the put, whatever the call order, so the
                // key ends up holding an empty string. attach then loads that as an empty history.
                editor.clear();
                editor.commit();
            }
            if (this.history != null) {
                this.history.clear();
            }
        }
        /**
         * Passes the query on only once the adapter exists.
         */
        public void search(String originalSearchKey) {
            if (adapter != null) {
                adapter.search(originalSearchKey);
            }
        }
        /**
         * Splits on spaces and moves each word to the front, so later words end up first. With
         * empty history, "a b" gives ["b","a"], and adding "a" next gives ["a","b"]. A word
         * already present is removed before it is reinserted.
         */
        public void addHistory(String query) {
            if (history != null && !SettingManager.getInstance().getEnableIncognito()) {
                String[] split = query.split(separator);
                if (split != null) {
                    for (String word : split) {
                        String trimmed = trimLeadingSpaces(word);
                        if (trimmed != null && !trimmed.equals("")) {
                            if (history.contains(trimmed)) {
                                history.remove(trimmed);
                            }
                            history.add(0, trimmed);
                        }
                    }
                }
            }
        }
    }
