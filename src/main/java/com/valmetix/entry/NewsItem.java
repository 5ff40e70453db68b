/*
 * Copies one JSON item's string fields at construction, with optString giving an empty string for
 * missing keys. It then fills the picture list and the right-icon list from optional arrays. Both
 * lists start empty and are returned directly by their getters.
 */
package com.valmetix.entry;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** One news item of a channel list: what it is, where a tap leads, its pictures and help count. */
public class NewsItem {

	private final String id;
	private final String type;
	private final String tagid;
	private final String title;
	private final String redirect_type;
	private final String redirect_url;
	private final String help_count;
	private final List<String> pics = new ArrayList<String>();
	private final List<RightIcon> right_icon = new ArrayList<RightIcon>();

	public NewsItem(JSONObject jo) {
		id = jo.optString("id");
		type = jo.optString("type");
		tagid = jo.optString("tagid");
		title = jo.optString("title");
		redirect_type = jo.optString("redirect_type");
		redirect_url = jo.optString("redirect_url");
		help_count = jo.optString("help_count");
		JSONArray ja = jo.optJSONArray("pics");
		// The null check in the loop condition lets items without a pics array keep an empty list
		// instead of failing.
		for (int i = 0; ja != null && i < ja.length(); i++) {
			pics.add(ja.optString(i));
		}
		ja = jo.optJSONArray("right_icon");
		for (int i = 0; ja != null && i < ja.length(); i++) {
			// Only each icon object's icon_url is kept, wrapped in a RightIcon.
			right_icon.add(new RightIcon(ja.optJSONObject(i).optString("icon_url")));
		}
	}

	public String getId() { return id; }
	public String getType() { return type; }
	public String getTagid() { return tagid; }
	public String getTitle() { return title; }
	public String getRedirect_type() { return redirect_type; }
	public String getRedirect_url() { return redirect_url; }
	public String getHelp_count() { return help_count; }
	public List<String> getPics() { return pics; }
	public List<RightIcon> getRight_icon() { return right_icon; }
}
