/*
 * Acts on the choice made in a speed-dial grid item's menu, for the grid position given to the
 * constructor. The ChoiceItem's index picks the action: 0 opens the item's url in a new tab, 1
 * removes the item, 2 asks the event listener to edit it, 3 resets the grid, and 4 loads the
 * default items. After each change to the grid, gridItems is read again from SpeedDialManager,
 * handed to the adapter, and the adapter is notified.
 */
package com.melnovio.app.views.activities;

import com.melnovio.app.models.data.GridItemData;
import com.melnovio.app.request.SpeedDialManager;
import com.melnovio.dialog.variants.ChoiceItem;
import com.melnovio.dialog.variants.ListSelectListener;

import java.util.ArrayList;

class ItemMenuListener implements ListSelectListener {
    final HomeFragment mainFragment;
    final ArrayList menuItems;
    final int position;

    ItemMenuListener(HomeFragment homeFragment, ArrayList arrayList, int i) {
        this.mainFragment = homeFragment;
        this.menuItems = arrayList;
        this.position = i;
    }

    @Override
    public void onItemSelected(int which) {
        // The switch uses the index stored in the ChoiceItem, not the row number, so a menu can
        // leave out or reorder entries.
        switch (((ChoiceItem) this.menuItems.get(which)).index) {
            case 0: {
                String url = ((GridItemData) this.mainFragment.gridItems.get(this.position)).url;
                // prepend a scheme when the stored url has none
                String target = !url.startsWith("http") ? "http://" + url : url;
                this.mainFragment.eventListener.loadUrl(target, true);
                break;
            }
            case 1: {
                // The item is removed by position, so the position must still match the manager's
                // list.
                SpeedDialManager.getInstance().removeItem(this.position);
                // The fragment field and the adapter both get the fresh list, so later clicks
                // index the same data the grid shows.
                this.mainFragment.gridItems = SpeedDialManager.getInstance().getGridItems();
                this.mainFragment.gridAdapter.setItems(this.mainFragment.gridItems);
                this.mainFragment.gridAdapter.notifyDataSetChanged();
                break;
            }
            case 2:
                if (this.mainFragment.eventListener != null) {
                    this.mainFragment.eventListener.onItemEdit(this.position, (GridItemData) this.mainFragment.gridItems.get(this.position));
                }
                break;
            case 3: {
                SpeedDialManager.getInstance().resetGridItems();
                this.mainFragment.gridItems = SpeedDialManager.getInstance().getGridItems();
                this.mainFragment.gridAdapter.setItems(this.mainFragment.gridItems);
                this.mainFragment.gridAdapter.notifyDataSetChanged();
                break;
            }
            case 4: {
                SpeedDialManager.getInstance().loadDefaultItems();
                this.mainFragment.gridItems = SpeedDialManager.getInstance().getGridItems();
                this.mainFragment.gridAdapter.setItems(this.mainFragment.gridItems);
                this.mainFragment.gridAdapter.notifyDataSetChanged();
                break;
            }
            // Any other index does nothing.
            default:
                break;
        }
    }
}
