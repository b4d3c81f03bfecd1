package com.melnovio.app.views.widget;

/**
 * Receives ToolBar clicks. onHomeClicked stops any loading page and shows the home page.
 */
public interface ToolBarListener {

    public void onBackClicked();

    public void onForwardClicked();

    public void onStopClicked();

    public void onHomeClicked();

    public void onAddWindowClicked();

    public void onMenuClicked();
}
