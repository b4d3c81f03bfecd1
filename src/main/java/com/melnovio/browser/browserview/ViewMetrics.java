/*
 * Plain mutable pair of horizontal and vertical offsets, both starting at zero.
 */
package com.melnovio.browser.browserview;

public class ViewMetrics
{
    public int offsetX = 0;

    public int offsetY = 0;
}
