/*
 * Overlay settings menu. The constructors inflate its items, onFinishInflate wires every item and
 * the menu itself to onClick, and onClick reports each choice to a SettingMenuListener. It keeps
 * three toggles: text-only, incognito and night mode. updateState sets them from outside without
 * notifying the listener, while onClick flips one when it is tapped and then tells the listener
 * the new value. Visibility is the open state: show and hide set it, and isShowing reads it.
 */
package com.melnovio.app.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hindibrowser.app.R;

public class BaseSettingMenu extends RelativeLayout implements View.OnClickListener{
    /**
     * The default listener ignores every callback, so the menu works before setListener is called.
     */
    private SettingMenuListener listener = new NoOpSettingMenuListener(this);
    private View bookmarkHistoryItem, dayNightItem, downloadItem, textOnlyItem, incognitoItem, shareItem, exitItem, settingItem;
    /**
     * The fields default to false, so without an earlier updateState the first tap on each toggle
     * reports true.
     */
    private boolean textOnly, incognito, nightMode;

    public BaseSettingMenu(Context context) {
        super(context);
        initialize(context);
    }

    public BaseSettingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public BaseSettingMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        initialize(context);
    }

    private void initialize(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.setting_menu, this);
    }

    public void onMenuOpened() {}


    public void updateState(boolean textOnly, boolean incognito, boolean nightMode) {
        this.textOnly = textOnly;
        this.incognito = incognito;
        this.nightMode = nightMode;
        // Null checks let this run before inflation has found the items; the flags are stored
        // either way, and the views are refreshed only once they exist.
        if(dayNightItem != null)
            ((ImageView)dayNightItem.findViewById(R.id.menu_day_night_icon)).setImageResource(nightMode ? R.drawable.ic_menu_night : R.drawable.ic_menu_day);
        if(textOnlyItem != null) {
            ((ImageView) textOnlyItem.findViewById(R.id.menu_text_only_icon)).setImageResource(textOnly ? R.drawable.ic_menu_text_only_on : R.drawable.ic_menu_text_only_off);
            ((TextView) textOnlyItem.findViewById(R.id.menu_text_only_text)).setTextColor(getResources().getColor(textOnly ? R.color.setting_menu_item_text_color_click : R.color.setting_menu_item_text_color_normal));
        }
        if(incognitoItem != null) {
            ((ImageView) incognitoItem.findViewById(R.id.menu_incognito_icon)).setImageResource(incognito ? R.drawable.ic_menu_incognito_on : R.drawable.ic_menu_incognito_off);
            ((TextView) incognitoItem.findViewById(R.id.menu_incognito_text)).setTextColor(getResources().getColor(incognito ? R.color.setting_menu_item_text_color_click : R.color.setting_menu_item_text_color_normal));
        }
    }

    public void hide() {
        // INVISIBLE keeps the menu's layout space, and isShowing counts only VISIBLE as open.
        setVisibility(INVISIBLE);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void onClick(View view) {
        // Every case that breaks, and any view whose id matches no case, such as the menu itself
        // registered in onFinishInflate, ends at hide() below.
        switch (view.getId()) {
            case R.id.menu_bookmark_history:
                listener.onBookmarkHistory();
                break;
            case R.id.menu_day_night:
                // Night mode flips, is reported, and its icon is redrawn on the tapped item
                // itself; unlike the other two toggles, the menu then closes.
                nightMode = !nightMode;
                listener.onNightModeChanged(nightMode);
                ((ImageView)view.findViewById(R.id.menu_day_night_icon)).setImageResource(nightMode ? R.drawable.ic_menu_night : R.drawable.ic_menu_day);
                break;
            case R.id.menu_download:
                listener.onDownload();
                break;
            case R.id.menu_text_only:
                textOnly = !textOnly;
                listener.onTextOnlyChanged(textOnly);
                ((ImageView)textOnlyItem.findViewById(R.id.menu_text_only_icon)).setImageResource(textOnly ? R.drawable.ic_menu_text_only_on : R.drawable.ic_menu_text_only_off);
                ((TextView)textOnlyItem.findViewById(R.id.menu_text_only_text)).setTextColor(getResources().getColor(textOnly ? R.color.setting_menu_item_text_color_click : R.color.setting_menu_item_text_color_normal));
                // The menu stays open after toggling text-only mode
                return;
            case R.id.menu_incognito:
                incognito = !incognito;
                listener.onIncognitoChanged(incognito);
                ((ImageView)incognitoItem.findViewById(R.id.menu_incognito_icon)).setImageResource(incognito ? R.drawable.ic_menu_incognito_on : R.drawable.ic_menu_incognito_off);
                ((TextView)incognitoItem.findViewById(R.id.menu_incognito_text)).setTextColor(getResources().getColor(incognito ? R.color.setting_menu_item_text_color_click : R.color.setting_menu_item_text_color_normal));
                // The menu stays open after toggling incognito mode
                return;
            case R.id.menu_share:
                listener.onShare();
                break;
            case R.id.menu_exit:
                listener.onExit();
                break;
            case R.id.menu_setting:
                listener.onSettings();
                break;

        }
        hide();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        bookmarkHistoryItem = findViewById(R.id.menu_bookmark_history);

        dayNightItem = findViewById(R.id.menu_day_night);

        downloadItem = findViewById(R.id.menu_download);
        textOnlyItem = findViewById(R.id.menu_text_only);
        incognitoItem = findViewById(R.id.menu_incognito);
        shareItem = findViewById(R.id.menu_share);
        exitItem = findViewById(R.id.menu_exit);
        settingItem = findViewById(R.id.menu_setting);

        bookmarkHistoryItem.setOnClickListener(this);
        dayNightItem.setOnClickListener(this);
        downloadItem.setOnClickListener(this);
        textOnlyItem.setOnClickListener(this);
        incognitoItem.setOnClickListener(this);
        shareItem.setOnClickListener(this);
        exitItem.setOnClickListener(this);
        settingItem.setOnClickListener(this);
        // The menu registers itself as a click target, so taps on its background outside any item
        // go to onClick and close it.
        this.setClickable(true);
        setOnClickListener(this);
    }

    public void setListener(SettingMenuListener listener) {
        this.listener=listener;
    }

    public void setShareEnabled(boolean shareable) {
        // A disabled item no longer delivers clicks, so onShare is not called, and the icon swaps
        // to show the state.
        shareItem.setEnabled(shareable);
        ((ImageView)shareItem.findViewById(R.id.menu_share_icon)).setImageResource(shareable ? R.drawable.ic_menu_share_normal : R.drawable.ic_menu_share_disable);
    }

    public void show() {
        setVisibility(VISIBLE);
    }
}
