/*
 * Runs a search through HttpBot with the caller's url, params and method, parses the text
 * HttpParseUtils.getData takes from the response as a JSON array, and wraps each element in a
 * SearchListEntry, keeping the server's order.
 */
package com.valmetix.manager;

import com.valmetix.entry.SearchListEntry;
import com.valmetix.http.HttpBot;
import com.valmetix.http.HttpParseUtils;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Map;

/**
 * Server searches.
 */
public class SystemManager {

	private static final SystemManager INSTANCE = new SystemManager();

	public static SystemManager getInstance() {
		return INSTANCE;
	}

	/** The entries the server lists under "data" for the search. */
	public ArrayList<SearchListEntry> getSearchNewsByWeb(String url, Map<String, String> params, String method)
			throws Exception {
		// If the text is not a JSON array, or an element is not an object, a JSONException reaches
		// the caller and no partial list is returned.
		JSONArray ja = new JSONArray(HttpParseUtils.getData(HttpBot.getInstance().post(url, params, null, method)));
		ArrayList<SearchListEntry> list = new ArrayList<SearchListEntry>();
		for (int i = 0; i < ja.length(); i++) {
			list.add(new SearchListEntry(ja.getJSONObject(i)));
		}
		return list;
	}
}
