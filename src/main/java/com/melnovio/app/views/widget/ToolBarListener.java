package com.melnovio.app.views.widget;

/**
 * Receives ToolBar clicks. The home button also goes to onStopClicked, whose handler stops any
 * loading page and shows the home page.
 */
public interface ToolBarListener {

    public void onBackClicked();

    public void onForwardClicked();

    public void onStopClicked();

    public void onAddWindowClicked();

    public void onMenuClicked();
}
