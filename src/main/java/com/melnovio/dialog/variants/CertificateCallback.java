/*
 * Single hook used by the certificate dialog for both OK and cancel.
 */
package com.melnovio.dialog.variants;

public interface CertificateCallback {

    void onAction();
}
