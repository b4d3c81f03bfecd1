/*
 * Shows a security warning for an SSL certificate error, with Continue, Cancel and Details buttons
 * whose clicks go to the SslWarningCallback observer. createContentView builds the body by adding
 * one text row for each error flag present in the SslError, checked in a fixed order. It falls
 * back to a single "unknown" row when no listed flag matches.
 */
package com.melnovio.dialog.variants;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.http.SslError;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hindibrowser.app.R;
import com.melnovio.dialog.DialogRequest.DialogButton;

public class SslWarningDialog extends AbstractDialogRequest {

    /**
     * May be null, and then the body is the bare inflated container without even the unknown row.
     */
    private final SslError sslError;

    public SslWarningDialog(SslError sslError, SslWarningCallback callback) {
        super(callback);

        this.sslError = sslError;
    }

    @Override
    protected String getTitle(Context context) {
        return context.getString(R.string.web_dialog_security_warning_dialog_title);
    }

    @Override
    protected String getMessage(Context context) {
        return null;
    }

    @Override
    protected String getButtonText(Context context, DialogButton button) {
        switch (button) {
            case Positive:
                return context.getString(R.string.web_dialog_continue_button);

            case Negative:
                return context.getString(R.string.web_dialog_cancel_button);

            case Neutral:
                return context.getString(R.string.web_dialog_security_warning_dialog_details_button);

            default:
                return null;
        }
    }

    @Override
    protected void onButtonClicked(DialogButton button) {
        if (observer == null) {
            return;
        }

        // The constructor accepts only an SslWarningCallback as the observer, which this cast
        // depends on.
        SslWarningCallback callback = (SslWarningCallback) observer;

        // Cancel reports onRequestCancelled with this request.
        switch (button) {
            case Positive:
                callback.onContinue();
                break;

            case Negative:
                callback.onRequestCancelled(this);
                break;

            // Details does not dismiss through cancel; it only calls onDetails.
            case Neutral:
                callback.onDetails();
                break;
        }
    }

    @SuppressLint("InflateParams")
    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        LinearLayout errorContainer = (LinearLayout) inflater.inflate(
                R.layout.security_warning_dialog, container, false);

        // Each flag is tested independently, so an error with several problems gets several rows.
        // For example, an untrusted and expired certificate gives two rows, untrusted first, then
        // expired.
        if (sslError != null) {
            if (sslError.hasError(SslError.SSL_UNTRUSTED)) {
                addErrorInfo(inflater, errorContainer, R.string.web_dialog_security_warning_dialog_untrusted);
            }

            if (sslError.hasError(SslError.SSL_IDMISMATCH)) {
                addErrorInfo(inflater, errorContainer, R.string.web_dialog_security_warning_dialog_mismatch);
            }

            if (sslError.hasError(SslError.SSL_EXPIRED)) {
                addErrorInfo(inflater, errorContainer, R.string.web_dialog_security_warning_dialog_expired);
            }

            if (sslError.hasError(SslError.SSL_NOTYETVALID)) {
                addErrorInfo(inflater, errorContainer, R.string.web_dialog_security_warning_dialog_not_yet_valid);
            }

            if (sslError.hasError(SslError.SSL_DATE_INVALID)) {
                addErrorInfo(inflater, errorContainer, R.string.web_dialog_security_warning_dialog_date_invalid);
            }

            if (sslError.hasError(SslError.SSL_INVALID)) {
                addErrorInfo(inflater, errorContainer, R.string.web_dialog_security_warning_dialog_invalid);
            }

            // The child count is taken as the number of rows added above. Zero means none of the
            // six tested flags was set, so one generic row is shown.
            if (errorContainer.getChildCount() == 0) {
                addErrorInfo(inflater, errorContainer, R.string.web_dialog_security_warning_dialog_unknown);
            }
        }

        return errorContainer;
    }

    /**
     * Inflates one row against the container so it gets the container's layout parameters,
     * attaches it by hand, and sets its text from the given string resource id.
     */
    private void addErrorInfo(LayoutInflater inflater, LinearLayout container,
                              int id) {
        TextView errorInfo = (TextView) inflater.inflate(R.layout.security_warning_dialog_error_info,
                container, false);
        errorInfo.setText(id);
        container.addView(errorInfo);
    }

}
