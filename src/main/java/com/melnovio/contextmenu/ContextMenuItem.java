/*
 * Context-menu info telling whether the pressed element is a link or an image, with its URL and
 * title.
 */
package com.melnovio.contextmenu;

public interface ContextMenuItem extends android.view.ContextMenu.ContextMenuInfo {
    public boolean isLink();
    
    public String getLinkUrl();
    
    public boolean isImage();
    
    public String getTitleText();
}
