/*
 * Handles taps on the speed-dial grid. An item with a url has it normalized, posted on the default
 * EventBus as a UrlInfo, and recorded both as an opened url and as a grid click by its id. An item
 * with no url and style -1 calls onMoreClicked on the fragment's event listener instead.
 */
package com.melnovio.app.views.activities;

import android.view.View;
import android.widget.AdapterView;

import com.melnovio.analytics2.StatisticsManager;
import com.melnovio.app.models.data.GridItemData;
import com.melnovio.app.utils.UrlUtils;
import com.melnovio.model.UrlInfo;

import de.greenrobot.event.EventBus;

class GridItemClickListener implements AdapterView.OnItemClickListener {
    final HomeFragment mainFragment;

    GridItemClickListener(HomeFragment homeFragment) {
        this.mainFragment = homeFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes the fragment's gridItems, so that list must match what the grid
        // shows.
        GridItemData gridItemData = (GridItemData) this.mainFragment.gridItems.get(position);
        if (gridItemData.url != null) {
            String normalizeUrl = UrlUtils.normalizeUrl(gridItemData.url);
            EventBus.getDefault().post(new UrlInfo(normalizeUrl));
            StatisticsManager.getInstance().trackOpenUrl(normalizeUrl);
            StatisticsManager.getInstance().trackGridClick(String.valueOf(gridItemData.id));
        } else if (gridItemData.style == -1 && this.mainFragment.eventListener != null) {
            this.mainFragment.eventListener.onMoreClicked();
        }
    }
}
