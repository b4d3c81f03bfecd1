/*
 * Behaves exactly like SimpleConfirmDialog; its constructor only forwards title, message and
 * observer.
 */
package com.melnovio.dialog.variants;

public class SimpleDialog extends SimpleConfirmDialog {
    public SimpleDialog(String title, String message, SimpleConfirmObserver observer) {
        super(title, message, observer);
    }
}
