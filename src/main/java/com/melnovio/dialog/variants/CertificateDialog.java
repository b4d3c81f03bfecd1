/*
 * Shows an SslCertificate's subject, its issuer and its validity range as yyyy-MM-dd dates, under
 * a fixed title with only an OK button. The same callback gets onAction on OK through
 * onButtonClicked. It also gets onAction on cancel through the adapter passed to the base class as
 * observer.
 */
package com.melnovio.dialog.variants;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.net.http.SslCertificate;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hindibrowser.app.R;
import com.melnovio.dialog.DialogRequest.DialogButton;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CertificateDialog extends AbstractDialogRequest {

    private final SslCertificate mCertificate;

    /**
     * Kept beside the adapter so OK clicks can call it directly; onButtonClicked skips it when
     * null.
     */
    private CertificateCallback callback;

    public CertificateDialog(SslCertificate certificate, CertificateCallback observer) {
        super(new CallbackObserverAdapter(observer));
        mCertificate = certificate;
        this.callback = observer;
    }

    @Override
    protected String getTitle(Context context) {
        return context.getString(R.string.web_dialog_show_certificate_dialog_title);
    }

    /**
     * No message here, so buildDialog always uses the inflated content view.
     */
    @Override
    protected String getMessage(Context context) {
        return null;
    }

    /**
     * Only Positive has text, so buildDialog adds a single button.
     */
    @Override
    protected String getButtonText(Context context, DialogButton button) {
        return button == DialogButton.Positive ? context.getString(R.string.web_dialog_ok_button) : null;
    }

    @Override
    protected void onButtonClicked(DialogButton button) {
        if (callback != null) callback.onAction();
    }

    @Override
    @SuppressLint({"SimpleDateFormat", "InflateParams"})
    protected View createContentView(LayoutInflater inflater, ViewGroup parent) {

        // Inflated against the holder parent without attaching it, so the view carries layout
        // params that createContent can copy.
        final ViewGroup content =
                (ViewGroup) inflater.inflate(R.layout.show_certificate_dialog, parent, false);

        final Resources r = inflater.getContext().getResources();

        // A missing subject leaves the layout's issued-to text as inflated. Each name fills the
        // organization template as common name, organization and unit, in that order.
        SslCertificate.DName issuedTo = mCertificate.getIssuedTo();
        if (issuedTo != null) {
            TextView certificateIssuedTo = content.findViewById(R.id.show_certificate_dialog_issued_to);
            certificateIssuedTo.setText(r.getString(R.string.web_dialog_certificate_dialog_organization_template,
                    issuedTo.getCName(),
                    issuedTo.getOName(),
                    issuedTo.getUName()));
        }

        SslCertificate.DName issuedBy = mCertificate.getIssuedBy();
        if (issuedBy != null) {
            TextView certificateIssuedBy = content.findViewById(R.id.show_certificate_dialog_issued_by);
            certificateIssuedBy.setText(r.getString(R.string.web_dialog_certificate_dialog_organization_template,
                    issuedBy.getCName(),
                    issuedBy.getOName(),
                    issuedBy.getUName()));
        }

        // The validity template receives the not-before date as its first argument and the
        // not-after date as its second.
        Date issuedOn = mCertificate.getValidNotAfterDate();
        Date expiresOn = mCertificate.getValidNotBeforeDate();

        TextView validity = content.findViewById(R.id.show_certificate_dialog_validity);
        // Formats dates only, in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        validity.setText(r.getString(R.string.web_dialog_certificate_dialog_validity_template,
                sdf.format(expiresOn),
                sdf.format(issuedOn)));

        return content;
    }
}
