package com.melnovio.app.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ItemParser {
	/**
	 * Throw JSONException on missing or mistyped fields.
	 */
	public abstract Object parseItem(JSONObject json) throws JSONException;

	/**
	 * Parses every object of the array with parseItem, in order. Any item that fails to parse fails
	 * the whole list.
	 */
	@SuppressWarnings("unchecked")
	public <T> ArrayList<T> parseList(JSONArray array) throws JSONException {
		ArrayList<T> items = new ArrayList<T>();
		for (int i = 0; i < array.length(); i++) {
			items.add((T) parseItem(array.getJSONObject(i)));
		}
		return items;
	}
}
