/*
 * Marker type for grouping queued dialogs; DialogQueue compares tags by identity.
 */
package com.melnovio.dialog;

public interface DialogTag {
}
