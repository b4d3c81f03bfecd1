/*
 * Builds a location-permission prompt for a web origin and reuses PermissionDialog's buttons,
 * layout and allow/deny handling. Only the title and the message are supplied here.
 */
package com.melnovio.dialog.variants;

import android.content.Context;

import com.hindibrowser.app.R;

public class GeolocationDialog extends PermissionDialog {

    private String origin;

    public GeolocationDialog(String origin, PermissionCallback callback) {
        super(callback);

        this.origin = origin;
    }

    @Override
    protected String getTitle(Context context) {
        return context.getString(R.string.web_dialog_geolocation_permission_dialog_title);
    }

    @Override
    protected String getMessage(Context context) {
        // The origin fills the format argument of the message string resource.
        return context.getString(R.string.web_dialog_geolocation_permission_dialog_message,
                origin);
    }

}
