/*
 * Immutable wrapper around a single long time value.
 */
package com.melnovio.model;

public class Timestamp {
    private long time;

    public Timestamp(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
