/*
 * Folder picker that starts at the "basePath" extra and never goes above it. showFolder refills
 * the shared entries list with children that pass FolderFileFilter, sorts them with
 * FileComparator, and refreshes FolderAdapter and the path label. Back walks up one level at a
 * time until rootFolder. The item-click and confirm listeners are given this activity.
 */
package com.melnovio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.hindibrowser.app.R;
import com.melnovio.app.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectFolderActivity extends BaseActivity {
    /**
     * Starting folder; Back stops climbing here.
     */
    private File rootFolder;
    File currentFolder;
    /**
     * Mutable list shown by the adapter; showFolder clears and refills it in place instead of
     * replacing it.
     */
    List entries;
    FolderAdapter adapter;
    private TextView pathView;

    public SelectFolderActivity() {
        super(R.layout.activity_select_folder);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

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
     * A folder that does not exist is ignored silently. An unwritable one shows a toast and leaves
     * currentFolder unchanged.
     */
    final void showFolder(File folder) {
        if (folder.exists()) {
            if (!folder.canWrite()) {
                Toast.makeText(this, R.string.select_folder_no_permission_to_entry, Toast.LENGTH_SHORT).show();
            } else {
                this.currentFolder = folder;
                this.entries.clear();
                File[] files = this.currentFolder.listFiles(new FolderFileFilter());
                // listFiles returns null on an I/O error, which leaves the list empty.
                if (files != null) {
                    File[] children = files;
                    int count = files.length;

                    for (int index = 0; index < count; ++index) {
                        File file = children[index];
                        this.entries.add(file);
                    }
                }

                Collections.sort(this.entries, new FileComparator(this));
                // The adapter is still null on the first call from onCreate; it is created right
                // after and reads the filled list.
                if (this.adapter != null) {
                    this.adapter.notifyDataSetChanged();
                }

                this.pathView.setText(this.currentFolder.getAbsolutePath());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity finishes when there is no intent, the path is empty, or the path does not
        // exist.
        Intent intent = this.getIntent();
        if (intent == null) {
            this.finish();
        } else {
            String basePath = intent.getStringExtra("basePath");
            if (TextUtils.isEmpty(basePath)) {
                this.finish();
            } else {
                this.currentFolder = new File(basePath);
                if (!this.currentFolder.exists()) {
                    this.finish();
                } else {
                    // pathView and entries must be set before showFolder, which writes to both.
                    this.pathView = (TextView) this.findViewById(R.id.path);
                    this.rootFolder = this.currentFolder;
                    this.entries = new ArrayList();
                    this.showFolder(this.currentFolder);
                    this.adapter = new FolderAdapter(this);
                    ListView listView = (ListView) this.findViewById(R.id.list);
                    listView.setAdapter(this.adapter);
                    listView.setOnItemClickListener(new FolderItemClickListener(this));
                    this.findViewById(R.id.selected).setOnClickListener(new FolderConfirmListener(this));
                }
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Below the root, Back shows the parent and consumes the key; at the root it falls through
        // to the default handling. With root /a and current /a/b/c, Back shows /a/b, then /a, and
        // the next Back goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && !this.currentFolder.equals(this.rootFolder)) {
            this.showFolder(this.currentFolder.getParentFile());
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
