/*
 * Builds one serializable search result from a JSON object, copying five string fields once and
 * exposing them read-only; a key missing from the JSON becomes an empty string through optString.
 */
package com.valmetix.entry;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One search result as the server lists it.
 */
public class SearchListEntry implements Serializable {

	/**
	 * Kept fixed so serialized copies stay readable as long as the field set is unchanged.
	 */
	private static final long serialVersionUID = 1L;
	private String item_id;
	private String title;
	private String type;
	private String redirect_type;
	private String redirect_url;

	public SearchListEntry(JSONObject jo) {
		item_id = jo.optString("item_id");
		title = jo.optString("title");
		type = jo.optString("type");
		redirect_type = jo.optString("redirect_type");
		redirect_url = jo.optString("redirect_url");
	}

	public String getItem_id() { return item_id; }
	public String getTitle() { return title; }
	public String getType() { return type; }
	public String getRedirect_type() { return redirect_type; }
	public String getRedirect_url() { return redirect_url; }
}
