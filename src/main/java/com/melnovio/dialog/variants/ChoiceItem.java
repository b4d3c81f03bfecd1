/*
 * Pairs a display title with an integer index for choice-list rows.
 */
package com.melnovio.dialog.variants;

public class ChoiceItem {
    /**
     * 标题
     */
    public String title;

    /**
     * 索引
     */
    public int index;

    public ChoiceItem(String title, int index) {
        this.title = title;
        this.index = index;
    }
}
