/*
 * Shows browsing history as a list with a header row and lets the user open, bookmark, share, copy
 * or delete entries, one at a time or by multi-select. onActivityCreated builds the adapter and
 * listeners, then starts LoadHistoryTask. That task initializes HistoryManager in the background
 * and then calls reloadHistory, which refills historyItems, the list the adapter reads. The edit
 * menu item switches selection mode through the adapter. The adapter's action-mode callbacks then
 * show or hide the in-layout selection bar through ensureActionModeView and hideActionMode. URLs
 * open through the host's UrlOpenListener, and added bookmarks are reported to
 * OnDataChangedListener.
 */
package com.melnovio.app.views.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.hindibrowser.app.R;
import com.melnovio.dialog.variants.ChoiceDialog;
import com.melnovio.dialog.variants.ChoiceItem;
import com.melnovio.dialog.DialogQueue;
import com.melnovio.store.Favorite;
import com.melnovio.store.FavoriteManager;
import com.melnovio.store.HistoryItem;
import com.melnovio.store.HistoryManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class HistoryFragment extends Fragment {
    /**
     * These are the ids given to the long-press ChoiceItems and matched in
     * HistoryMenuItemListener, so each must be distinct.
     */
    static final int MENU_ADD_BOOKMARK = 1;
    static final int MENU_COPY_LINK = 4;
    static final int MENU_DELETE_HISTORY = 5;
    static final int MENU_OPEN_IN_NEW = 2;
    static final int MENU_SHARE = 3;
    private static final String LOG_TAG = "HistoryFragment";
    private static final int VIEW_TYPE_GROUP = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    /**
     * Null until initList runs. The listener classes read it directly.
     */
    HistoryListAdapter adapter;
    /**
     * Non-null exactly while the selection bar is shown. onOptionsItemSelected uses it to decide
     * whether the edit item enters or leaves selection mode.
     */
    private View actionModeMenu;
    private TextView deleteButton;
    /**
     * Kept so reloadHistory can update the edit item's visibility once the background load
     * finishes. It is null until onCreateOptionsMenu runs.
     */
    private Menu menu;
    private OnDataChangedListener dataChangedListener;
    UrlOpenListener urlListener;
    /**
     * Replaced as a whole by reloadHistory and empty until the first load completes. The adapter's
     * row count and positions are derived from it.
     */
    List historyItems = new ArrayList();

    /**
     * Adds the entry's title and URL as a favorite, then notifies the listener, if one is set, so
     * another page can refresh.
     */
    final void addBookmark(HistoryItem historyItem) {
        FavoriteManager.getInstance().addFavorite(new Favorite(historyItem.getTitle(), historyItem.getUrl()));
        if (dataChangedListener != null) {
            dataChangedListener.onDataChanged();
        }
    }

    /**
     * Needs getView(), so it can only run after onCreateView. The saved state is handed to the
     * adapter. Item clicks are registered on the adapter, but long-clicks go on the ListView
     * itself.
     */
    private void initList(Bundle bundle) {
        ListView listView = (ListView) getView().findViewById(R.id.list);
        View emptyView = getView().findViewById(android.R.id.empty);
        this.adapter = new HistoryListAdapter(this, bundle);
        this.adapter.attachTo(listView);
        listView.setEmptyView(emptyView);
        listView.setItemsCanFocus(true);
        listView.setOnItemLongClickListener(new HistoryItemLongClickListener(this));
        this.adapter.setOnItemClickListener(new HistoryItemClickListener(this));
    }

    public void setOnDataChangedListener(OnDataChangedListener onDataChangedListener) {
        this.dataChangedListener = onDataChangedListener;
    }

    public void setOpenUrlListener(UrlOpenListener urlOpenListener) {
        this.urlListener = urlOpenListener;
    }

    @Override
    public void onActivityCreated(Bundle state) {
        super.onActivityCreated(state);
        initList(state);
        // Started after initList so that reloadHistory, run when the task finishes, finds an
        // adapter to notify.
        new LoadHistoryTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this flag, onCreateOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.menu_history, menu);
        this.menu = menu;
        // The edit action is hidden when HistoryManager reports no history, whether null or empty.
        if (HistoryManager.getInstance().getHistories() == null || HistoryManager.getInstance().getHistories().size() == 0) {
            menu.findItem(R.id.action_edit).setVisible(false);
        } else {
            menu.findItem(R.id.action_edit).setVisible(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_edit) {
            if (this.actionModeMenu == null) {
                adapter.enterSelectionMode();
            } else {
                adapter.exitSelectionMode();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Looks up the bar and wires its buttons once per selection session. hideActionMode resets the
     * field to null, so the next session repeats the lookup.
     */
    final void ensureActionModeView() {
        if (this.actionModeMenu == null) {
            this.actionModeMenu = getView().findViewById(R.id.action_mode_menu);
            this.actionModeMenu.setVisibility(View.VISIBLE);
            HistoryActionClickListener listener = new HistoryActionClickListener(this);
            this.actionModeMenu.findViewById(R.id.cancel).setOnClickListener(listener);
            this.actionModeMenu.findViewById(R.id.selectall).setOnClickListener(listener);
            this.deleteButton = (TextView) this.actionModeMenu.findViewById(R.id.delete);
            this.deleteButton.setOnClickListener(listener);
        }
    }

    /**
     * Delete is enabled only while at least one row is checked, and the text color shows which
     * state it is in. It relies on ensureActionModeView having set deleteButton.
     */
    private void updateDeleteButton() {
        if (adapter.getCheckedItemCount() > 0) {
            this.deleteButton.setEnabled(true);
            this.deleteButton.setTextColor(getResources().getColor(R.color.brand));
            return;
        }
        this.deleteButton.setEnabled(false);
        this.deleteButton.setTextColor(getResources().getColor(R.color.downloaded_delete_disable));
    }

    final void hideActionMode() {
        if (this.actionModeMenu != null) {
            this.actionModeMenu.setVisibility(View.GONE);
            this.actionModeMenu = null;
        }
    }

    /**
     * Checked ids are adapter positions, because getItemId returns the position, and
     * getHistoryItem subtracts one for the header. For example, ids {1, 3} map to historyItems
     * indices 0 and 2. All are removed in one call, and the caller reloads afterwards.
     */
    final void deleteSelected() {
        Set checkedIds = adapter.getCheckedIds();
        List list = new ArrayList();
        for (Long id : (Set<Long>) checkedIds) {
            list.add(adapter.getHistoryItem(id.intValue()));
        }
        HistoryManager.getInstance().removeHistories(list);
    }

    /**
     * Pulls a fresh list from HistoryManager and refreshes the adapter. It then makes the edit
     * item visible only while history remains, and skips that step if the menu hasn't been created
     * yet.
     */
    final void reloadHistory() {
        this.historyItems = HistoryManager.getInstance().getHistories();
        if (adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
        if (this.menu == null || this.menu.findItem(R.id.action_edit) == null) {
            return;
        }
        if (this.historyItems.size() > 0) {
            this.menu.findItem(R.id.action_edit).setVisible(true);
        } else {
            this.menu.findItem(R.id.action_edit).setVisible(false);
        }
    }

    void deleteItem(HistoryItem historyItem) {
        HistoryManager.getInstance().removeHistory(historyItem);
        reloadHistory();
    }

    final void shareItem(HistoryItem historyItem) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The share target is cleared from the task when the task is reset, and the chooser makes
        // the user pick an app each time.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        intent.putExtra(Intent.EXTRA_SUBJECT, historyItem.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, historyItem.getUrl());
        startActivity(Intent.createChooser(intent, "Share Link"));
    }

    final void copyToClipboard(String url) {
        ((ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(getString(R.string.copy_url_label), url));
    }

    /**
     * count is the number of checked rows; the header is never checkable. When every entry is
     * checked, the button offers unselect-all and its tag becomes false. Otherwise it offers
     * select-all with tag true. For example, with 3 entries, 3 checked gives unselect-all and 2
     * checked gives select-all.
     */
    final void onSelectionChanged(int count) {
        TextView textView;
        if (this.actionModeMenu != null) {
            textView = (TextView) this.actionModeMenu.findViewById(R.id.selectall);
            if (count == historyItems.size()) {
                textView.setText(R.string.download_edit_unselectall);
                textView.setTag(Boolean.valueOf(false));
            } else {
                textView.setText(R.string.download_edit_selectall);
                textView.setTag(Boolean.valueOf(true));
            }
        }
        updateDeleteButton();
    }

    /**
     * i is an adapter position. The same list goes to both the dialog and the listener, so an
     * index the dialog reports maps back to these entries.
     */
    final void showItemMenu(int i) {
        HistoryItem historyItem = adapter.getHistoryItem(i);
        ArrayList arrayList = new ArrayList();
        arrayList.add(new ChoiceItem(getString(R.string.menu_add_to_bookmark), MENU_ADD_BOOKMARK));
        arrayList.add(new ChoiceItem(getString(R.string.menu_open_in_new), MENU_OPEN_IN_NEW));
        arrayList.add(new ChoiceItem(getString(R.string.menu_share), MENU_SHARE));
        arrayList.add(new ChoiceItem(getString(R.string.menu_copy_link), MENU_COPY_LINK));
        arrayList.add(new ChoiceItem(getString(R.string.menu_delete_history), MENU_DELETE_HISTORY));
        DialogQueue.getInstance().enqueue(getActivity(), null, new ChoiceDialog(arrayList, new HistoryDialogListener(this), new HistoryMenuItemListener(this, arrayList, historyItem)));
    }

    /**
     * Does nothing when no host listener has been set.
     */
    final void openUrl(String url, boolean openInNewWindow) {
        if (this.urlListener != null) {
            this.urlListener.openUrl(url, openInNewWindow);
        }
    }
}
