/*
 * Immutable holder for one boolean, set only by the constructor.
 */
package com.melnovio.model;

public class FlagHolder {

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }

    private boolean flag;

    public boolean getFlag() {
        return flag;
    }
}
