/*
 * Lists the favorites kept by FavoriteManager, with a dialog menu per item and a selection mode
 * for deleting several at once. onActivityCreated builds the list and its FavoriteAdapter, then
 * starts InitTask on the thread pool. reloadBookmarks re-reads the favorites, notifies the adapter
 * and shows the edit menu item only when there is at least one favorite. A non-null actionModeMenu
 * marks selection mode as active: initActionMode shows and wires its cancel, select-all and delete
 * buttons, hideActionMode hides it, and onSelectionChanged keeps the labels in step. Urls are
 * opened through the UrlOpener given to setCallback.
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
import com.melnovio.dialog.DialogQueue;
import com.melnovio.dialog.variants.ChoiceDialog;
import com.melnovio.dialog.variants.ChoiceItem;
import com.melnovio.dialog.variants.SimpleConfirmDialog;
import com.melnovio.store.Favorite;
import com.melnovio.store.FavoriteManager;
import com.melnovio.util.ErrorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BookmarkFragment extends Fragment {

    private static final String LOG_TAG = "BookmarkFragment";

    private static final int ACTION_NONE = 0;
    private static final int ACTION_FIRST = 1;
    /**
     * These codes go into the ChoiceItems built in showItemMenu, and ItemMenuActionListener is
     * given the same list; ACTION_OPEN_NEW_TAB has the same value, 1, as ACTION_FIRST.
     */
    static final int ACTION_OPEN_NEW_TAB = 1;
    static final int ACTION_SHARE = 2;
    static final int ACTION_COPY_LINK = 3;
    static final int ACTION_DELETE = 4;

    /**
     * Created in setupList, so it is null until onActivityCreated has run; reloadBookmarks checks
     * for that.
     */
    FavoriteAdapter bookmarkAdapter;
    /**
     * Null until setCallback is called; openUrl drops requests while it is null.
     */
    UrlOpener listener;
    /**
     * reloadBookmarks replaces this list rather than changing it; onSelectionChanged compares the
     * selected count with its size.
     */
    List bookmarks = new ArrayList<>();
    /**
     * Non-null only between initActionMode and hideActionMode; onOptionsItemSelected reads it to
     * choose between starting and finishing selection.
     */
    private View actionModeMenu;
    private TextView deleteButton;
    /**
     * Kept from onCreateOptionsMenu so reloadBookmarks can toggle the edit item later; it is null
     * until the menu is created.
     */
    private Menu optionsMenu;

    public void setCallback(UrlOpener callback) {
        listener = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bookmark, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setupList needs getView() and creates the adapter that later reloads notify, so it runs
        // before InitTask is started off the main thread.
        setupList(savedInstanceState);
        new InitTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the system would not call onCreateOptionsMenu or onOptionsItemSelected for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_bookmark, menu);
        this.optionsMenu = menu;
        // Reads the store rather than the bookmarks field, so the edit item is hidden when there
        // are no favorites even before any reload.
        if (FavoriteManager.getInstance().getFavorites().size() == 0) {
            menu.findItem(R.id.action_edit).setVisible(false);
        } else {
            menu.findItem(R.id.action_edit).setVisible(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean processed = true;
        switch (item.getItemId()) {
            case R.id.action_edit:
                // No bar means selection mode is off, so the edit item starts it; a second tap
                // ends it.
                if (this.actionModeMenu == null) {
                    this.bookmarkAdapter.startSelection();
                } else {
                    this.bookmarkAdapter.finishSelection();
                }
                break;
            default:
                processed = super.onOptionsItemSelected(item);
                break;
        }
        return processed;
    }

    private void setupList(Bundle savedInstanceState) {
        ListView list = (ListView) getView().findViewById(R.id.list);
        View emptyView = getView().findViewById(android.R.id.empty);
        // savedInstanceState is null when the fragment is created for the first time.
        bookmarkAdapter = new FavoriteAdapter(this, savedInstanceState);
        bookmarkAdapter.attachTo(list);
        // The list shows android.R.id.empty while the adapter has no rows, and setItemsCanFocus
        // lets focusable views inside rows take focus.
        list.setEmptyView(emptyView);
        list.setItemsCanFocus(true);
        // Long presses are handled on the ListView itself, while item clicks go through the
        // adapter's own listener.
        list.setOnItemLongClickListener(new FavoriteLongClickListener(this));
        this.bookmarkAdapter.setOnItemClickListener(new FavoriteItemClickListener(this));
    }

    void reloadBookmarks() {
        bookmarks = FavoriteManager.getInstance().getFavorites();
        // The adapter is notified only if setupList has already created it.
        if (bookmarkAdapter != null) {
            bookmarkAdapter.notifyDataSetChanged();
        }
        // Does the same as onCreateOptionsMenu: the edit item is hidden at 0 favorites and shown
        // otherwise; this is skipped if the menu does not exist yet.
        if (this.optionsMenu != null) {
            MenuItem editMenu = this.optionsMenu.findItem(R.id.action_edit);
            if (editMenu != null) {
                if (bookmarks.size() == 0) {
                    this.optionsMenu.findItem(R.id.action_edit).setVisible(false);
                } else {
                    this.optionsMenu.findItem(R.id.action_edit).setVisible(true);
                }
            }
        }
    }

    final void showItemMenu(int position) {
        // The favorite is captured here, so the chosen action applies to the item that was
        // long-pressed.
        final Favorite bookmark = bookmarkAdapter.getItemAt(position);

        ArrayList menuItems = new ArrayList<>();
        menuItems.add(new ChoiceItem(getString(R.string.menu_open_in_new), ACTION_OPEN_NEW_TAB));
        menuItems.add(new ChoiceItem(getString(R.string.menu_share), ACTION_SHARE));
        menuItems.add(new ChoiceItem(getString(R.string.menu_copy_link), ACTION_COPY_LINK));
        menuItems.add(new ChoiceItem(getString(R.string.menu_delete_bookmark), ACTION_DELETE));

        // The listener is given both the item list and the bookmark, so it can map the chosen row
        // to an ACTION_ code and act on this favorite.
        ChoiceDialog choiceDialog = new ChoiceDialog(menuItems, new EmptyDialogListener(this), new ItemMenuActionListener(this, menuItems, bookmark));
        // The dialog is shown through the shared DialogQueue with the host activity, not directly.
        DialogQueue.getInstance().enqueue(getActivity(), null, choiceDialog);
    }

    final void openUrl(String url, boolean inNewTab) {
        if (listener != null) {
            listener.openUrl(url, inNewTab);
        }
    }

    final void shareBookmark(Favorite bookmark) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET clears the chosen share target from this task when
        // the task is reset.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, bookmark.getTitle());
        shareIntent.putExtra(Intent.EXTRA_TEXT, bookmark.getUrl());
        // Sends the title as the subject and the url as the text; the chooser lets the user pick
        // the app.
        startActivity(Intent.createChooser(shareIntent, "Share Link"));
    }

    final void copyToClipboard(String url) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the current clip with the url as plain text under a localized label.
        ClipData clip = ClipData.newPlainText(getString(R.string.copy_url_label), url);
        clipboard.setPrimaryClip(clip);
    }

    final void deleteBookmark(Favorite favorite) {
        // Removes the favorite from the store, then reloads so the list and the edit item follow
        // the new count.
        FavoriteManager.getInstance().removeFavorite(favorite);
        reloadBookmarks();
    }

    final void initActionMode() {
        // Binds the bar only once per selection session; hideActionMode clears the field, so the
        // next call finds the bar again and wires it again.
        if (this.actionModeMenu == null) {
            this.actionModeMenu = getView().findViewById(R.id.action_mode_menu);
            this.actionModeMenu.setVisibility(View.VISIBLE);
            // One SelectionBarClickListener instance is set on all three buttons.
            SelectionBarClickListener listener = new SelectionBarClickListener(this);
            this.actionModeMenu.findViewById(R.id.cancel).setOnClickListener(listener);
            this.actionModeMenu.findViewById(R.id.selectall).setOnClickListener(listener);
            this.deleteButton = (TextView) this.actionModeMenu.findViewById(R.id.delete);
            this.deleteButton.setOnClickListener(listener);
        }
    }

    final void hideActionMode() {
        // Dropping the reference marks selection mode as off for onOptionsItemSelected.
        if (this.actionModeMenu != null) {
            this.actionModeMenu.setVisibility(View.GONE);
            this.actionModeMenu = null;
        }
    }

    final void onSelectionChanged(int count) {
        if (this.actionModeMenu != null) {
            TextView selectAllButton = (TextView) this.actionModeMenu.findViewById(R.id.selectall);
            // With 5 of 5 rows selected, the button offers unselect all and gets the tag false;
            // with 3 of 5, it offers select all and gets the tag true.
            if (count == this.bookmarks.size()) {
                selectAllButton.setText(R.string.download_edit_unselectall);
                selectAllButton.setTag(false);
            } else {
                selectAllButton.setText(R.string.download_edit_selectall);
                selectAllButton.setTag(true);
            }
        }
        // Runs in both branches, so the delete button is enabled only while at least one row is
        // checked.
        updateDeleteButton();
    }

    final void deleteCheckedBookmarks() {
        // Checked ids are used as adapter positions, so id 3 fetches the fourth row.
        Set<Long> checkedIds = bookmarkAdapter.getCheckedIds();
        // Every item is looked up before any is removed, so all lookups see the list as it was
        // when the rows were checked.
        List<Favorite> checkedItems = new ArrayList<>();
        for (Long id : checkedIds) {
            checkedItems.add(bookmarkAdapter.getItemAt(id.intValue()));
        }
        for (Favorite item : checkedItems) {
            if (item != null) {
                FavoriteManager.getInstance().removeFavorite(item);
            } else {
                // A checked position with no item is reported through ErrorUtil.fail, and the loop
                // goes on removing the rest.
                ErrorUtil.fail();
            }
        }
    }

    final void showClearHistoryDialog() {
        // ConfirmDialogListener receives the user's answer to this confirmation.
        SimpleConfirmDialog confirmDialog = new SimpleConfirmDialog(getString(R.string.dialog_bookmark_history_title), getString(R.string.dialog_bookmark_history_content), new ConfirmDialogListener(this));
        DialogQueue.getInstance().enqueue(getActivity(), null, confirmDialog);
    }

    private void updateDeleteButton() {
        // The button is enabled in the brand color when at least one row is checked, and disabled
        // in the disabled color at zero.
        if (bookmarkAdapter.getCheckedItemCount() > 0) {
            deleteButton.setEnabled(true);
            deleteButton.setTextColor(getResources().getColor(R.color.brand));
        } else {
            deleteButton.setEnabled(false);
            deleteButton.setTextColor(getResources().getColor(R.color.downloaded_delete_disable));
        }
    }

}
