package com.melnovio.app.views.activities;

/**
 * A concrete activity whose behavior is all inherited from MainActivityBase.
 */
public class MainActivity extends MainActivityBase {
}
