/*
 * List adapter over the static SearchActivity.SEARCH_ENGINES list, used by the engine choice
 * dialog. Each row shows the engine's icon and name. The row whose name equals the
 * SearchEngineManager's current engine id gets a visible selection mark and a title tinted with
 * the app's main color. Other rows use the platform's light primary text color.
 */
package com.melnovio.app.views.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hindibrowser.app.R;
import com.melnovio.suggestion.SearchEngineManager;

class SearchEngineAdapter extends BaseAdapter {

    final SearchActivity activity;
    private Context mContext;

    public SearchEngineAdapter(SearchActivity searchActivity, Context context)
    {
        activity = searchActivity;
        mContext = context;
    }

    @Override
    public int getCount()
    {
        return SearchActivity.SEARCH_ENGINES.size();
    }

    public SearchEngine getEngine(int i)
    {
        // The cast is needed because SEARCH_ENGINES is read here as a raw list; its items must be
        // SearchEngine objects.
        return (SearchEngine)SearchActivity.SEARCH_ENGINES.get(i);
    }

    @Override
    public Object getItem(int i)
    {
        return getEngine(i);
    }

    @Override
    public long getItemId(int i)
    {
        // The icon resource id doubles as the row id, so row ids come from icons rather than from
        // positions.
        return (long)((SearchEngine)SearchActivity.SEARCH_ENGINES.get(i)).iconRes;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        SearchEngine searchengine = getEngine(i);
        if (view == null)
        {
            // The row is inflated without a parent. Recycled views skip this step and are fully
            // rebound below.
            view = LayoutInflater.from(mContext).inflate(R.layout.search_engine_item_view, null);
        }
        // Selection is recomputed on every bind from the manager's current engine, so rows stay
        // correct after the engine changes.
        boolean selected = searchengine.name.equals(SearchEngineManager.getInstance().getCurrentEngine().getID());
        ((ImageView)view.findViewById(R.id.search_engine_icon)).setImageResource(searchengine.iconRes);
        TextView titleView = (TextView)view.findViewById(R.id.search_engine_title);
        titleView.setText(searchengine.name);
        ImageView selectedMark = (ImageView)view.findViewById(R.id.search_engine_selected);
        // Both branches set the mark visibility and the title color. This is needed because a
        // recycled row may still carry the other state.
        if (selected)
        {
            selectedMark.setVisibility(View.VISIBLE);
            titleView.setTextColor(activity.getResources().getColor(R.color.main_color_2));
        } else
        {
            selectedMark.setVisibility(View.GONE);
            titleView.setTextColor(mContext.getResources().getColor(android.R.color.primary_text_light));
        }
        return view;
    }
}
