/*
 * Fetches the left menu's channel list from the server. It copies the time and key params into a
 * post map and sends it as a "channels" request through WebTask.ask. The reply's data array is
 * parsed by TopChannelManager into news_list_by_web, and the reply's time is passed on beside it.
 */
package com.valmetix.action.web;

import android.content.Context;

import com.valmetix.activity.controller.WebTask;
import com.valmetix.controller.ActionController;
import com.valmetix.manager.TopChannelManager;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** Asks the server for the left menu's channels (params time, key); gives news_list_by_web and time. */
public class GetTopChannelByWeb implements ActionController.Action {

	@Override
	public Map<String, Object> run(Context context, Map<String, Object> params) throws Exception {
		Map<String, String> post = new HashMap<String, String>();
		post.put("time", (String) params.get("time"));
		post.put("key", (String) params.get("key"));
		JSONObject jo = WebTask.ask("channels", post);
		Map<String, Object> result = new HashMap<String, Object>();
		// getJSONArray throws when the reply has no data array, which fails the whole action; a
		// missing time is tolerated by optString at the next line.
		result.put("news_list_by_web", TopChannelManager.parse(jo.getJSONArray("data")));
		result.put("time", jo.optString("time"));
		return result;
	}
}
