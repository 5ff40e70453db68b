/*
 * Holds one channel record built from a JSON object, as TopChannelManager.parse builds them from
 * the bundled left menu. All six fields are final strings read with optString, so a missing key
 * yields an empty string, and the object never changes after construction.
 */
package com.valmetix.entry;

import org.json.JSONObject;

import java.io.Serializable;

/** A news channel, as the left menu and the home tabs list it. */
public class TopChannel implements Serializable {

	/**
	 * Kept fixed so serialized channel lists stay readable while the field set is unchanged.
	 */
	private static final long serialVersionUID = 1L;
	private final String id;
	private final String name;
	private final String e_name;
	private final String menu_type;
	private final String menu_children_show_type;
	private final String redirect_url;

	public TopChannel(JSONObject jo) {
		id = jo.optString("id");
		name = jo.optString("name");
		e_name = jo.optString("e_name");
		menu_type = jo.optString("menu_type");
		menu_children_show_type = jo.optString("menu_children_show_type");
		redirect_url = jo.optString("redirect_url");
	}

	public String getId() { return id; }
	public String getName() { return name; }
	public String getE_name() { return e_name; }
	public String getMenu_type() { return menu_type; }
	public String getMenu_children_show_type() { return menu_children_show_type; }
	public String getRedirect_url() { return redirect_url; }
}
