/*
 * Compound view for a browser address bar. The constructors inflate its layout, and
 * onFinishInflate finds the search, URL, reload and bookmark children and routes their clicks
 * through onClick to an AddressBarListener. Callers choose which icons show, mark the page
 * bookmarked or loading, and set the displayed URL. The loading flag decides whether the reload
 * button reports stop or reload.
 */
package com.melnovio.app.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hindibrowser.app.R;

public class AddressBar extends RelativeLayout implements View.OnClickListener {
    private volatile String url;
    /**
     * Starts as a listener that ignores every event, so clicks before setListener do nothing.
     */
    private AddressBarListener listener=new NoOpAddressBarListener(this);
    private TextView urlField;
    private ImageButton  bookmarkIcon, reloadIcon, searchIcon;
    /**
     * Tracks the icon state set by setLoading; onClick reads it to choose stop versus reload.
     */
    private boolean loading;

    public AddressBar(Context context) {
        super(context);
        initialize(context);
    }

    public AddressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public AddressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        initialize(context);
    }


    private void initialize(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.addressbar, this);
    }

    public void showSearchIcon() {
        bookmarkIcon.setVisibility(GONE);
        searchIcon.setVisibility(VISIBLE);
        reloadIcon.setVisibility(GONE);
    }

    public void showBookmarkAndReload() {
        searchIcon.setVisibility(GONE);
        bookmarkIcon.setVisibility(VISIBLE);
        reloadIcon.setVisibility(VISIBLE);
    }

    public void setBookmarked(boolean bookmarked) {
        if (bookmarked) {
            bookmarkIcon.setImageResource(R.drawable.ic_star_border_white_24dp_on);
        } else {
            bookmarkIcon.setImageResource(R.drawable.ic_star_border_white_24dp);
        }
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void onClick(View view) {
        // Tapping the search icon or the URL text both start a search.
        switch (view.getId()){
            case R.id.search_icon:
            case R.id.url_field:
                if(listener!=null) listener.onSearch();
                break;
            case R.id.bookmark:
                if (listener!=null) listener.onBookmark();
                break;
            case R.id.reload_button:
                // The same button is a stop control while loading and a reload control otherwise.
                if(loading) {
                    listener.onStop();
                } else {
                    listener.onReload();
                }
                break;
        }

    }

    /**
     * Child views are looked up only here, so the show and set methods need inflation to have
     * finished before they are called.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        searchIcon = (ImageButton) findViewById(R.id.search_icon);
        urlField = (TextView) findViewById(R.id.url_field);
        reloadIcon = (ImageButton) findViewById(R.id.reload_button);
        bookmarkIcon = (ImageButton) findViewById(R.id.bookmark);

        urlField.setOnClickListener(this);
        bookmarkIcon.setOnClickListener(this);
        reloadIcon.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
    }

    public void setListener(AddressBarListener listener) {
        this.listener = listener;
    }


    public void setLoading(boolean loading) {
        // XOR makes this act only on a real change: calling setLoading(true) twice swaps the icon
        // to the close drawable once.
        if(this.loading ^ loading) {
            this.loading = loading;
            reloadIcon.setImageResource(loading ? R.drawable.ic_close_white_24dp : R.drawable.ic_refresh_white_24dp);
        }
    }

    public void setUrl(CharSequence url) {
        // A null URL clears the stored string, removes the field container's background and
        // empties the text; any other value is kept as a String and gets the default edit-text
        // background.
        this.url = url==null ? null : url.toString();
        if(url==null) {
            findViewById(R.id.url_field_container).setBackgroundDrawable(null);
        } else {
            findViewById(R.id.url_field_container).setBackgroundResource(R.drawable.bg_edit_text_default);
        }
        urlField.setText(url);
    }
}
