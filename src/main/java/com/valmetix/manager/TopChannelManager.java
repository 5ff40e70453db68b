/*
 * Loads the channel list from the bundled left_menu.json asset by reading its "data" array, and
 * turns such arrays into TopChannel lists. parse is static, so channel arrays from other JSON
 * sources can reuse it.
 */
package com.valmetix.manager;

import com.valmetix.base.App;
import com.valmetix.entry.TopChannel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** The news channels: the left menu bundled with the app (assets/left_menu.json) and parsing. */
public class TopChannelManager {

	private static final TopChannelManager INSTANCE = new TopChannelManager();

	public static TopChannelManager getInstance() {
		return INSTANCE;
	}

	public ArrayList<TopChannel> getLeftChannelByAssest() throws Exception {
		// Reads the whole asset as UTF-8. A missing file, invalid JSON or a missing "data" key
		// throws to the caller.
		byte[] b = App.getInstance().getAssets().open("left_menu.json").readAllBytes();
		return parse(new JSONObject(new String(b, "UTF-8")).getJSONArray("data"));
	}

	public static ArrayList<TopChannel> parse(JSONArray ja) {
		ArrayList<TopChannel> list = new ArrayList<TopChannel>();
		for (int i = 0; i < ja.length(); i++) {
			list.add(new TopChannel(ja.optJSONObject(i)));
		}
		return list;
	}
}
