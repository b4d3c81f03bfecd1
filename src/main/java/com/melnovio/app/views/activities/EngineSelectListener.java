/*
 * Handles a tap in the search-engine choice dialog. It looks up the tapped row through the
 * activity's engine adapter and passes the engine's name to the shared SearchEngineManager when
 * that name is one of six exact, case-sensitive strings. It then refreshes the search button's
 * engine icon.
 */
package com.melnovio.app.views.activities;

import android.content.DialogInterface;

import com.melnovio.suggestion.SearchEngineManager;

class EngineSelectListener
    implements android.content.DialogInterface.OnClickListener
{
    final SearchActivity activity;

    EngineSelectListener(SearchActivity searchActivity)
    {
        activity = searchActivity;
    }

    /**
     * The index i is the dialog row, which is the same position the adapter uses in
     * SearchActivity.SEARCH_ENGINES. If a name matches none of the six strings, the manager's
     * engine stays as it was.
     */
    public void onClick(DialogInterface dialoginterface, int i)
    {
        SearchEngine searchengine = activity.engineAdapter.getEngine(i);
        if ("Google".equals(searchengine.name))
        {
            SearchEngineManager.getInstance().setEngine("Google");

        } else
        {
            if ("Bing".equals(searchengine.name))
            {
                SearchEngineManager.getInstance().setEngine("Bing");
            } else
            {
                if ("Yahoo".equals(searchengine.name))
                {
                    SearchEngineManager.getInstance().setEngine("Yahoo");
                } else
                {
                    if ("Ask".equals(searchengine.name))
                    {
                        SearchEngineManager.getInstance().setEngine("Ask");
                    } else
                    {
                        if ("YouTube".equals(searchengine.name))
                        {
                            SearchEngineManager.getInstance().setEngine("YouTube");
                        } else
                        {
                            if ("Baidu".equals(searchengine.name))
                            {
                                SearchEngineManager.getInstance().setEngine("Baidu");
                            }
                        }
                    }
                }
            }
        }
        // This runs after every branch, including the no-match case, so the button always shows
        // whatever engine the manager now holds.
        activity.updateEngineIcon(activity.searchButton);
    }
}
