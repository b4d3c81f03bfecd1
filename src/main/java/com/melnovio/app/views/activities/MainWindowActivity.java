/*
 * Lists open tabs from the TabManager singleton and keeps the list in step by registering as a
 * TabObserver in onCreate and unregistering in onDestroy. Each added or removed window makes it
 * re-fetch the full list into the adapter. Removing the last window, or selecting any window,
 * closes the screen. Item clicks, a combined touch and scroll helper, and the add button each
 * delegate to a small listener class. BaseActivity's hook methods are left empty, and all setup
 * happens in onCreate.
 */
package com.melnovio.app.views.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import com.hindibrowser.app.R;
import com.melnovio.app.BaseActivity;
import com.melnovio.app.views.widget.ListScrollTouchHelper;

public class MainWindowActivity extends BaseActivity implements TabObserver {
    private ListView windowListView;
    WindowListAdapter windowAdapter;
    TabManager windowController;

    public MainWindowActivity() {
        // The layout id is handed to BaseActivity.
        super(R.layout.activity_window);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.windowListView = (ListView) findViewById(R.id.speed_window_list);
        // The footer goes on before setAdapter because older ListView versions reject
        // addFooterView after an adapter is set. It is blank space, not selectable, so a tap on it
        // selects no window.
        this.windowListView.addFooterView(getLayoutInflater().inflate(R.layout.window_list_footer, null), null, false);
        // The adapter starts from the current window list. Later changes arrive through
        // updateWindows.
        this.windowAdapter = new WindowListAdapter(this, TabManager.getInstance(this).getWindows());
        this.windowListView.setAdapter(this.windowAdapter);
        this.windowListView.setOnItemClickListener(new WindowItemClickListener(this));
        // One helper instance serves as both the touch listener and the scroll listener, so both
        // see the same state.
        ListScrollTouchHelper listScrollTouchHelper = new ListScrollTouchHelper(this.windowListView, new WindowSelectionListener(this));
        this.windowListView.setOnTouchListener(listScrollTouchHelper);
        this.windowListView.setOnScrollListener(listScrollTouchHelper.getScrollListener());
        ((ImageView) findViewById(R.id.add_window_btn)).setOnClickListener(new NewWindowListener(this));
        // Kept so that onDestroy removes the same listener it added here.
        this.windowController = TabManager.getInstance(this);
        this.windowController.addListener(this);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void unregisterListeners() {
    }

    @Override
    protected void registerListeners() {
    }

    @Override
    protected void releaseResources() {
    }

    @Override
    public void onWindowAdded(TabItem windowInfo) {
        this.windowAdapter.updateWindows(TabManager.getInstance(this).getWindows());
    }

    @Override
    public void onWindowRemoved(TabItem windowInfo) {
        this.windowAdapter.updateWindows(TabManager.getInstance(this).getWindows());
        // With no windows left, there is nothing to show, so the screen closes.
        if (this.windowController.getWindowCount() == 0) {
            finish();
        }
    }

    @Override
    public void onWindowSelected(TabItem windowInfo) {
        // A null selection leaves the screen open.
        if (windowInfo != null) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.windowController.removeListener(this);
    }

    @Override
    protected void initData() {
    }
}
