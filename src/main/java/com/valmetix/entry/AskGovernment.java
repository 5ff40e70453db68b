package com.valmetix.entry;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A forum of the "ask the government" boards: a city or one of its levels, as the news server lists them.
 */
public class AskGovernment implements Serializable {

	private String id;
	private String fid;
	private String name;
	private String firstChar;
	private boolean hasChild;
	private boolean isLocalGov;

	/** The server's "data" array of forums. */
	public static ArrayList<AskGovernment> parse(JSONArray array) {
		ArrayList<AskGovernment> list = new ArrayList<AskGovernment>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject o = array.optJSONObject(i);
			AskGovernment forum = new AskGovernment();
			forum.id = o.optString("id");
			forum.fid = o.optString("fid");
			forum.name = o.optString("name");
			forum.firstChar = o.optString("first_char");
			forum.hasChild = o.optBoolean("has_child");
			forum.isLocalGov = o.optBoolean("is_local_gov");
			list.add(forum);
		}
		return list;
	}

	public String getId() {
		return id;
	}

	public String getFid() {
		return fid;
	}

	public String getName() {
		return name;
	}

	public String getFirstChar() {
		return firstChar;
	}

	public boolean isHasChild() {
		return hasChild;
	}

	public boolean getIsLocalGov() {
		return isLocalGov;
	}

	@Override
	public String toString() {
		return name;
	}
}
