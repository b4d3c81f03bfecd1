/*
 * Form for adding or editing one grid entry's name and URL; the position extra selects the mode.
 * initViews wires the submit button to GridItemSaveListener with this activity. onResume fills the
 * form once and schedules the keyboard to appear after 500 ms. onPause cancels that timer, and
 * finish hides the keyboard before closing.
 */
package com.melnovio.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.hindibrowser.app.R;
import com.melnovio.app.BaseActivity;
import com.melnovio.app.models.data.GridItemData;

import java.util.Timer;

public class GridItemEditActivity extends BaseActivity {

    /**
     * Intent extra keys: the position is an int and the data is a serializable GridItemData.
     */
    public static String EXTRA_ITEM_POSITION = "grid_item_position";
    public static String EXTRA_ITEM_DATA = "grid_item_data";
    private InputMethodManager inputMethodManager;
    private Button submitButton;
    EditText nameInput;
    EditText urlInput;
    int itemPosition;
    GridItemData editingItem;
    /**
     * Recreated on each resume and cancelled in onPause, so a pending keyboard show does not fire
     * after the screen leaves the foreground.
     */
    private Timer keyboardTimer;

    public GridItemEditActivity() {
        super(R.layout.activity_grid_item_edit);
    }

    /**
     * Acts only when some view has focus; it then clears focus from both inputs.
     */
    private void hideKeyboard() {
        if (this.inputMethodManager != null) {
            View view = this.getCurrentFocus();
            if (view != null) {
                this.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                nameInput.clearFocus();
                urlInput.clearFocus();
            }
        }
    }

    @Override
    protected void initViews() {
        this.nameInput = (EditText) this.findViewById(R.id.item_name);
        this.urlInput = (EditText) this.findViewById(R.id.item_url);
        this.submitButton = (Button) this.findViewById(R.id.item_submit);
        this.submitButton.setOnClickListener(new GridItemSaveListener(this));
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
     * Hides the keyboard first, while the focused view's window token is still valid.
     */
    @Override
    public void finish() {
        this.hideKeyboard();
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
        // -1 means a new item, so only the title changes. Any other position requires
        // EXTRA_ITEM_DATA to hold a GridItemData, and its title and url fill the inputs on the
        // first resume only.
        this.itemPosition = this.getIntent().getIntExtra(EXTRA_ITEM_POSITION, -1);
        if (itemPosition != -1) {
            // The null check keeps text the user typed from being overwritten on a later resume.
            if (this.editingItem == null) {
                this.editingItem = (GridItemData) this.getIntent().getSerializableExtra(EXTRA_ITEM_DATA);
                this.nameInput.setText(this.editingItem.title);
                this.urlInput.setText(this.editingItem.url);
            }
        } else {
            this.setTitle(this.getString(R.string.action_add));
        }

        // A new Timer is made on each resume, and the task runs on its thread after 500 ms.
        this.keyboardTimer = new Timer();
        this.keyboardTimer.schedule(new ShowKeyboardTask(this), 500L);
    }

    @Override
    public void onPause() {
        // Cancelling discards the pending task; the field is cleared so a later pause does not
        // cancel it twice.
        if (this.keyboardTimer != null) {
            this.keyboardTimer.cancel();
            this.keyboardTimer = null;
        }
        super.onPause();
    }
}
