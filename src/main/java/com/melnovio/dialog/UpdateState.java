/*
 * The four phases of the update dialog, read by updateView and onClick.
 */
package com.melnovio.dialog;

enum UpdateState {
  checking, no_update, new_version, error
}
