/*
 * BaseSettingMenu under another name, adding only constructors that call the base constructors.
 */
package com.melnovio.app.views.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SettingMenu extends BaseSettingMenu{
    public SettingMenu(Context context) {
        super(context);
    }

    public SettingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SettingMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
    }
}
