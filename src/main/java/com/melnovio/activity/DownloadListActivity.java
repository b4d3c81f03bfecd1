/*
 * Screen listing downloads in two groups, active then finished, both read from the DownloadManager
 * singleton. rebuildItems flattens them into items, a header followed by one row per task, which
 * DownloadListAdapter shows. A global listener added in onCreate and removed in onDestroy follows
 * task changes. Edit mode shows a toolbar with cancel, select all and delete, and deleteSelected
 * maps the adapter's checked positions back to tasks. openFile sends MP4 videos to one fixed
 * player package and other types to any matching app.
 */
package com.melnovio.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hindibrowser.app.R;
import com.melnovio.app.BaseActivity;
import com.melnovio.analytics2.StatisticsManager;
import com.melnovio.dialog.DialogQueue;
import com.melnovio.dialog.variants.SimpleConfirmDialog;
import com.melnovio.download.DownloadInfo;
import com.melnovio.download.DownloadListener2;
import com.melnovio.download.DownloadManager;
import com.melnovio.download.GlobalDownloadListener;
import com.melnovio.util.ErrorUtil;
import com.melnovio.util.MimeTypeRegistry;
import com.melnovio.views.DownloadingListener;
import com.melnovio.views.DownloadingView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DownloadListActivity extends BaseActivity {
    /**
     * Loaded by getMimeType on first use, then reused.
     */
    private MimeTypeRegistry pathResolver;
    private TextView deleteView;
    DownloadListAdapter adapter;
    /**
     * Flat list of headers and task rows mixed together; checked positions from the adapter index
     * straight into it.
     */
    List<ListItem> items;
    /**
     * Count of task rows only, excluding headers; compared with the selection count to switch the
     * select-all label.
     */
    private int itemCount;
    private View actionModeView;
    private MenuItem editMenuItem;
    DownloadListener2 downloadListener = new DownloadAdapterListener(this);
    DownloadingListener viewListener = new TaskToggleListener(this);
    /**
     * Added in onCreate and removed in onDestroy, so the manager stops calling into this activity
     * once it is gone.
     */
    private GlobalDownloadListener downloadObserver = new TaskChangeListener(this);
    private static final String TAG = "Download";

    public DownloadListActivity() {
        super(R.layout.activity_download_list);
    }

    /**
     * Creates the list before filling it, since rebuildItems clears items and needs it non-null.
     */
    private void loadItems() {
        items = new ArrayList();
        rebuildItems();
    }

    /**
     * Rebuilds from scratch on each call. For example, 2 active and 3 finished tasks give 7
     * entries (header, 2 rows, header, 3 rows) and itemCount 5. A group with no tasks gets no
     * header.
     */
    final void rebuildItems() {
        items.clear();
        this.itemCount = 0;
        List downloadingInfos = DownloadManager.getInstance().getActiveTasks();
        List downloadedInfos = DownloadManager.getInstance().getFinishedTasks();
        Iterator infoIterator;
        DownloadInfo info;
        if (!downloadingInfos.isEmpty()) {
            GroupHeaderItem installedHeader = new GroupHeaderItem(R.string.download_group_downloading, downloadingInfos.size());
            this.items.add(installedHeader);
            infoIterator = downloadingInfos.iterator();

            while (infoIterator.hasNext()) {
                info = (DownloadInfo) infoIterator.next();
                this.items.add(new DownloadingItem(info));
                ++this.itemCount;
            }
        }

        if (!downloadedInfos.isEmpty()) {
            GroupHeaderItem updateHeader = new GroupHeaderItem(R.string.download_group_downloaded, downloadedInfos.size());
            this.items.add(updateHeader);
            infoIterator = downloadedInfos.iterator();

            while (infoIterator.hasNext()) {
                info = (DownloadInfo) infoIterator.next();
                this.items.add(new DownloadedItem(info));
                ++this.itemCount;
            }
        }

        this.updateEditMenuVisibility();
    }

    /**
     * The menu item exists only after onCreateOptionsMenu, so earlier calls do nothing. It is
     * hidden only when both task lists are empty.
     */
    private void updateEditMenuVisibility() {
        if (this.editMenuItem != null) {
            List downloadingInfos = DownloadManager.getInstance().getActiveTasks();
            List downloadedInfos = DownloadManager.getInstance().getFinishedTasks();
            if (downloadingInfos.isEmpty() && downloadedInfos.isEmpty()) {
                this.editMenuItem.setVisible(false);
            } else {
                this.editMenuItem.setVisible(true);
            }
        }
    }

    /**
     * The toolbar and its listeners are wired only when actionModeView is null. Repeated calls do
     * nothing until hideActionMode clears the field.
     */
    final void showActionMode() {
        View rootView;
        if (this.actionModeView == null) {
            rootView = this.findViewById(R.id.action_mode_menu);
            rootView.setVisibility(View.VISIBLE);
            this.actionModeView = rootView;
            ToolbarClickListener buttonClickListener = new ToolbarClickListener(this);
            this.actionModeView.findViewById(R.id.cancel).setOnClickListener(buttonClickListener);
            this.actionModeView.findViewById(R.id.selectall).setOnClickListener(buttonClickListener);
            this.deleteView = (TextView) this.actionModeView.findViewById(R.id.delete);
            this.deleteView.setOnClickListener(buttonClickListener);
        }

    }

    /**
     * Relies on showActionMode having set deleteView.
     */
    private void updateDeleteButton() {
        if (this.adapter.getCheckedItemCount() > 0) {
            this.deleteView.setEnabled(true);
            this.deleteView.setTextColor(this.getResources().getColor(R.color.brand));
        } else {
            this.deleteView.setEnabled(false);
            this.deleteView.setTextColor(this.getResources().getColor(R.color.downloaded_delete_disable));
        }
    }

    final void hideActionMode() {
        if (this.actionModeView != null) {
            this.actionModeView.setVisibility(View.GONE);
            this.actionModeView = null;
        }
    }

    /**
     * Matches the task id against each visible child's String tag, checking only DownloadingView
     * children. Rows scrolled off screen are not children, so null can mean off screen as well as
     * absent.
     */
    final DownloadingView findDownloadingView(DownloadInfo info) {
        ListView listView = (ListView) this.findViewById(R.id.list);

        for (int i = 0; i < listView.getChildCount(); ++i) {
            View view = listView.getChildAt(i);
            if (view != null && view instanceof DownloadingView) {
                String taskId = (String) view.getTag();
                if (info.getId().equals(taskId)) {
                    return (DownloadingView) view;
                }
            }
        }

        return null;
    }

    final void openFileDirectly(File target, String mimeType, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri data = Uri.fromFile(target);
        Log.d(TAG, "openFileDirectly, type = " + mimeType);
        if ("*/*".equals(mimeType)) {
            intent.setData(data);
        } else {
            intent.setDataAndType(data, mimeType);
        }

        try {
            List candidates = context.getPackageManager().queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);
            // Returns without launching when no app matches, or when the only match is this app's
            // own package. Example: a single candidate from our package returns, while two
            // candidates start the activity.
            if (candidates.size() == 0 || candidates.size() == 1 &&
                    context.getApplicationInfo().packageName.equals(((ResolveInfo) candidates.get(0)).activityInfo.packageName)) {
                Log.d(TAG, "openFileDirectly, return");
                return;
            }

            Log.d(TAG, "openFileDirectly, startActivity");
            context.startActivity(intent);
        } catch (ActivityNotFoundException anot) {
            // Launch failures are logged and swallowed, so the screen stays open.
            anot.printStackTrace();
            Log.e(TAG, "openFileDirectly, ActivityNotFoundException = " + anot.toString());
        } catch (SecurityException se) {
            se.printStackTrace();
            Log.e(TAG, "openFileDirectly, SecurityException = " + se.toString());
        }

    }

    /**
     * Deletes the task behind each checked position and passes removeFile through to the manager.
     */
    final void deleteSelected(boolean removeFile) {
        Iterator iterator = adapter.getCheckedPositions().iterator();

        while (true) {
            DownloadInfo info;
            while (iterator.hasNext()) {
                // Checked positions arrive as Long values; a header at that position goes to
                // ErrorUtil.fail and deletes no task.
                int index = ((Long) iterator.next()).intValue();
                ListItem item = (ListItem) items.get(index);
                info = null;
                if (item instanceof DownloadingItem) {
                    info = ((DownloadingItem) item).task;
                } else if (item instanceof DownloadedItem) {
                    info = ((DownloadedItem) item).task;
                } else {
                    ErrorUtil.fail();
                }

                if (info != null) {
                    DownloadManager.getInstance().deleteTask(info, removeFile, this.downloadListener);
                }
            }

            return;
        }
    }

    /**
     * Only successful downloads open; for any other status nothing happens.
     */
    final void openDownload(DownloadInfo info) {
        if (info.getStatus() == DownloadInfo.STATUS_SUCCESS) {
            File file = new File(info.getSavePath());
            if (file.exists() && file.isFile()) {
                openFile(file, this.getMimeType(file.getAbsolutePath()), this);
            } else {
                // The file is missing, so a confirm dialog is queued with RemoveTaskCallback for
                // this task.
                DialogQueue.getInstance().enqueue(this, null,
                        new SimpleConfirmDialog(this.getString(R.string.download_file_not_exist_title),
                                this.getString(R.string.download_file_not_exist_msg), new RemoveTaskCallback(this, info)));
            }
        }

    }

    private String getMimeType(String path) {
        if (this.pathResolver == null) {
            this.pathResolver = MimeTypeRegistry.load(this);
        }

        return this.pathResolver.getMimeType(path);
    }

    /**
     * Exact, case-sensitive comparison against three MP4 types. For example, "video/mp4" matches
     * but "video/MP4" does not.
     */
    private boolean isVideoMime(String mimeType) {
        return mimeType.contentEquals("video/mp4") || mimeType.contentEquals("application/mp4") || mimeType.contentEquals("application/x-extension-mp4");
    }

    /**
     * When every task row is checked, the button offers unselect-all and its tag becomes false;
     * otherwise it offers select-all with tag true. With 5 tasks, 5 checked gives unselect-all and
     * 4 gives select-all. The delete button is refreshed in either case.
     */
    final void onSelectionCountChanged(int count) {
        if (this.actionModeView != null) {
            TextView txtSelectAll = (TextView) this.actionModeView.findViewById(R.id.selectall);
            if (count == this.itemCount) {
                txtSelectAll.setText(R.string.download_edit_unselectall);
                txtSelectAll.setTag(false);
            } else {
                txtSelectAll.setText(R.string.download_edit_selectall);
                txtSelectAll.setTag(true);
            }
        }
        this.updateDeleteButton();
    }

    /**
     * The saved state is passed on to the adapter. setItemsCanFocus(true) lets focusable views
     * inside rows take focus.
     */
    private void initList(Bundle savedInstanceState) {
        ListView listView = (ListView) this.findViewById(R.id.list);
        View emptyView = this.findViewById(android.R.id.empty);
        this.adapter = new DownloadListAdapter(this, savedInstanceState);
        adapter.attachTo(listView);
        listView.setEmptyView(emptyView);
        listView.setItemsCanFocus(true);
        this.adapter.setOnItemClickListener(new ItemClickListener(this));
        this.onListReady();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    final void onDataLoaded() {

    }

    final void onListReady() {

    }

    @Override
    protected void registerListeners() {

    }

    @Override
    protected void unregisterListeners() {

    }

    @Override
    protected void releaseResources() {

    }

    /**
     * MP4 types try the fixed player package first; every other type goes to openFileDirectly.
     */
    public void openFile(File target, String mimeType, Context context) {
        Log.d(TAG, "openFile, mimeType = " + mimeType);
        boolean isOpen = false;
        if (this.isVideoMime(mimeType)) {
            Intent videoIntent = new Intent(Intent.ACTION_VIEW);
            videoIntent.setDataAndType(Uri.fromFile(target), mimeType);

            try {
                // getPackageInfo throws NameNotFoundException when the package is absent; the
                // catch below leaves isOpen false. FLAG_ACTIVITY_NEW_TASK is required because the
                // launch uses the application context.
                PackageInfo type = this.getPackageManager().getPackageInfo("com.melnovio.beeplayer", PackageManager.GET_ACTIVITIES);
                if (type != null) {
                    videoIntent.setPackage("com.melnovio.beeplayer");
                    videoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.getApplication().startActivity(videoIntent);
                    isOpen = true;
                    Log.d(TAG, "openFile, has installed beeplay");
                } else {
                    Log.d(TAG, "openFile, has not installed beeplay");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "openFile, e = " + e.toString());
            }

            // If the player could not be launched, FileMoveDialog is shown with the file, its type
            // and the context.
            if (!isOpen) {
                FileMoveDialog moveDialog = new FileMoveDialog(this, this, target, mimeType, context);
                moveDialog.show();
            }
        } else {
            this.openFileDirectly(target, mimeType, context);
        }

    }

    /**
     * Items are built before initList creates the adapter, and the global listener is added last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.loadItems();
        this.initList(savedInstanceState);
        DownloadManager.getInstance().addGlobalListener(this.downloadObserver);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_download_list, menu);
        // Assumes the edit action is the first item in menu_download_list.
        this.editMenuItem = menu.getItem(0);
        this.updateEditMenuVisibility();
        return true;
    }

    @Override
    public void onDestroy() {
        DownloadManager.getInstance().removeGlobalListener(this.downloadObserver);

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            this.finish();
        } else if (id == R.id.action_edit_mode) {
            if (adapter != null) {
                adapter.enterSelectMode();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with trackScreenView in onResume to bracket the time the screen is visible.
        StatisticsManager.getInstance().stopScreen(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatisticsManager.getInstance().trackScreenView(this);
    }
}
