/*
 * A broadcast receiver that ignores every intent it gets; its only content is the preference name
 * constant.
 */
package com.melnovio.app.views.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AdPrefReceiver extends BroadcastReceiver {
    public static final String PREF_NAME = "speed_ad_pref";

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
