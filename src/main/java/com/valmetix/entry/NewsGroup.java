/*
 * Reads a group header's style, link type, link and name from a JSON object once, at construction.
 * optString gives an empty string for any missing key, so no field is null.
 */
package com.valmetix.entry;

import org.json.JSONObject;

/** A group header in a news list, linking to another list. */
public class NewsGroup {

	private final String group_style;
	private final String group_link_type;
	private final String group_link;
	private final String group_name;

	public NewsGroup(JSONObject jo) {
		group_style = jo.optString("group_style");
		group_link_type = jo.optString("group_link_type");
		group_link = jo.optString("group_link");
		group_name = jo.optString("group_name");
	}

	public String getGroup_style() { return group_style; }
	public String getGroup_link_type() { return group_link_type; }
	public String getGroup_link() { return group_link; }
	public String getGroup_name() { return group_name; }
}
