/*
 * Kinds of download list rows; each value doubles as the adapter's view type index.
 */
package com.melnovio.activity;

enum ItemType {
    Group(0),
    Downloading(1),
    Downloaded(2);

    private int value;

    ItemType(int i) {
        this.value = i;
    }

    int getValue() {
        return this.value;
    }
}
