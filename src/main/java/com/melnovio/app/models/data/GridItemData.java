/*
 * Describes one grid entry by title, url, icon path or resource name, and id. The constructor
 * chosen sets style: 0 for the url-only and resource-with-url forms, 1 for the icon-path form, and
 * -1 for the title-and-resource form, which also sets id to -1.
 */
package com.melnovio.app.models.data;

import java.io.Serializable;

@SuppressWarnings("serial")
public class GridItemData implements Serializable {
	public String	title;
	public String	url;
	public String	resName;
	public int		id		= 0;
	public int		style	= -1;
	public boolean	fixed;
	public String	iconPath;
	/**
	 * drawableResId keeps -1 in every constructor shown.
	 */
	public int		drawableResId	= -1;

	public GridItemData(String title, String url, boolean fixed, int id) {
		this.title = title;
		this.url = url;
		this.fixed = fixed;
		this.iconPath = null;
		this.id = id;
		this.style = 0;
		this.resName = null;
	}

	public GridItemData(String title, String resName) {
		this.title = title;
		this.url = null;
		this.fixed = false;
		this.iconPath = null;
		this.id = -1;
		this.style = -1;
		this.resName = resName;
	}

	public GridItemData(String title, int id, String resName, String url, boolean fixed) {
		this.title = title;
		this.id = id;
		this.resName = resName;
		this.url = url;
		this.fixed = fixed;
		this.iconPath = null;
		this.style = 0;
	}

	public GridItemData(String title, String icon, String url, boolean fixed, int id) {
		this.title = title;
		this.url = url;
		this.fixed = fixed;
		this.iconPath = icon;
		this.id = id;
		this.style = 1;
		this.resName = null;
	}
}
