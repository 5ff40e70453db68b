package com.valmetix.manager;

import com.valmetix.http.HttpBot;

import java.util.HashMap;

/**
 * An item's newest and most supported comments from the server, paged after maxid.
 */
public class CommentsListManager {

	private static final CommentsListManager INSTANCE = new CommentsListManager();

	public static CommentsListManager getInstance() {
		return INSTANCE;
	}

	/** params: item id, maxid, tag id. */
	public String getNewCommentsJsonByWeb(Object[] params) throws Exception {
		return get("newcomments", params);
	}

	public String getHotCommentsJsonByWeb(Object[] params) throws Exception {
		return get("hotcomments", params);
	}

	private String get(String action, Object[] params) throws Exception {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("itemid", (String) params[0]);
		map.put("maxid", (String) params[1]);
		map.put("tagid", (String) params[2]);
		return HttpBot.getInstance().post("http://www.newsapp.example:81/i/comments/" + action + ".json", map);
	}
}
