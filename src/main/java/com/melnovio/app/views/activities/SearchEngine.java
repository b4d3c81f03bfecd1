/*
 * Pairs an icon resource id with a name; other code matches engines by this name.
 */
package com.melnovio.app.views.activities;

class SearchEngine {

    public int iconRes;

    public SearchEngine(int iconRes, String name)
    {
        this.iconRes = iconRes;
        this.name = name;
    }

    public String name;
}
