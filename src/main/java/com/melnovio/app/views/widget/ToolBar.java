/*
 * Navigation toolbar view. The constructors inflate the buttons, and onFinishInflate finds them,
 * starts back and forward disabled, and routes all taps through onClick to a ToolBarListener. The
 * host enables navigation, shows the window count on the WindowButton, and toggles loading, which
 * swaps the forward button's visibility with the stop button's.
 */
package com.melnovio.app.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.hindibrowser.app.R;

public class ToolBar extends LinearLayout implements View.OnClickListener {

    private ImageButton backButton, forwardButton, homeButton, optionsButton, stopButton;
    private WindowButton windowButton;
    /**
     * The DefaultToolBarListener set here receives events until setListener replaces it.
     */
    private ToolBarListener listener = new DefaultToolBarListener(this);
    private boolean loading;

    public ToolBar(Context context) {
        super(context);
        initialize(context);
    }

    public ToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public ToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        initialize(context);
    }


    private void initialize(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.toolbar, this);
    }

    public void setNavigationEnabled(boolean back, boolean forward) {
        backButton.setEnabled(back);
        forwardButton.setEnabled(forward);
    }

    public void setWindowCount(int count) {
        // The count is shown as its decimal text, so 3 becomes "3"; WindowButton ignores it if its
        // label has not been found.
        windowButton.setContent(String.valueOf(count));
    }

    @Override
    public void onClick(View view) {
        // Each button maps to one listener method; the options button reports onMenuClicked.
        switch (view.getId()) {
            case R.id.back_button:
                listener.onBackClicked();
                break;
            case R.id.forward_button:
                listener.onForwardClicked();
                break;
            case R.id.stop_button:
                listener.onStopClicked();
                break;
            case R.id.home_button:
                listener.onHomeClicked();
                break;
            // The window button's id triggers onAddWindowClicked.
            case R.id.add_window_button:
                listener.onAddWindowClicked();
                break;
            case R.id.options_button:
                listener.onMenuClicked();
                break;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        backButton = (ImageButton) findViewById(R.id.back_button);
        forwardButton = (ImageButton) findViewById(R.id.forward_button);
        stopButton = (ImageButton) findViewById(R.id.stop_button);
        homeButton = (ImageButton) findViewById(R.id.home_button);
        optionsButton = (ImageButton) findViewById(R.id.options_button);
        windowButton = (WindowButton) findViewById(R.id.add_window_button);

        // Both start disabled, so nothing navigates until setNavigationEnabled turns them on.
        backButton.setEnabled(false);
        forwardButton.setEnabled(false);

        backButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        stopButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        optionsButton.setOnClickListener(this);
        // WindowButton makes itself clickable in its own initialize, so its taps arrive here under
        // add_window_button.
        windowButton.setOnClickListener(this);
    }

    public void setListener(ToolBarListener listener) {
        this.listener = listener;
    }

    public void setLoading(boolean loading) {
        // XOR limits the swap to real changes: while loading, forward is hidden and stop is shown,
        // and the reverse otherwise; INVISIBLE keeps each button's space in the row.
        if(this.loading ^ loading) {
            this.loading = loading;
            forwardButton.setVisibility(loading ? INVISIBLE : VISIBLE);
            stopButton.setVisibility(loading ? VISIBLE : INVISIBLE);
        }
    }
}
