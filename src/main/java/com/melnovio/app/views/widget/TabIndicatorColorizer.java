package com.melnovio.app.views.widget;

/**
 * Allows complete control over the colors drawn in the tab layout. Set with
 * {@link SlidingTabLayout#setCustomTabColorizer(TabIndicatorColorizer)}.
 */
public interface TabIndicatorColorizer {

    /**
     * @return return the color of the indicator used when selected position.
     */
    public int getIndicatorColor(int position);

}
