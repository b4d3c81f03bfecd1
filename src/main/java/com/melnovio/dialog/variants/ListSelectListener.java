package com.melnovio.dialog.variants;

/**
 * index is the row position, in the order returned by getItems.
 */
public interface ListSelectListener {
    /**
     * 选择项目
     *
     * @param index 索引
     */
    void onItemSelected(int index);
}
