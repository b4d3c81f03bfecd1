package com.melnovio.app.views.widget;

/**
 * Ignores every event, so clicks before setListener do nothing. The toolbar reference is held but
 * never read.
 */
class DefaultToolBarListener implements ToolBarListener {
    final ToolBar toolBar;

    DefaultToolBarListener(ToolBar toolBar) {
        this.toolBar = toolBar;
    }

    @Override
    public void onBackClicked() {

    }

    @Override
    public void onForwardClicked() {

    }

    @Override
    public void onStopClicked() {

    }

    @Override
    public void onHomeClicked() {

    }

    @Override
    public void onAddWindowClicked() {

    }

    @Override
    public void onMenuClicked() {

    }
}
