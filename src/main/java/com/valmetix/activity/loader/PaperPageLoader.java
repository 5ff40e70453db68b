package com.valmetix.activity.loader;

import com.valmetix.activity.helper.HomePageHelper;
import com.valmetix.model.PageItem;

import org.json.*;

import java.util.HashMap;

public class PaperPageLoader {
	private final HomePageHelper helper;

	public PaperPageLoader(HomePageHelper helper) {
		this.helper = helper;
	}

	public void load() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("paper", "sx");
		params.put("date", helper.getDate());
		ServerCall.post("http://www.newsapp.example:81/i/paper/pages.json", params, answer -> {
			JSONArray pages = answer.getJSONObject("data").getJSONArray("pages");
			helper.getPageList().clear();
			for (int i = 0; i < pages.length(); i++) {
				JSONObject page = pages.getJSONObject(i);
				helper.getPageList().add(new PageItem(page.getString("no"), page.getString("image")));
			}
			helper.getPagerAdapter().notifyDataSetChanged();
		});
	}
}
