package com.valmetix.activity.logic;

import com.valmetix.activity.helper.PageHelper;
import com.valmetix.activity.loader.ServerCall;
import com.valmetix.model.PageItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

public class PdfPageLoader {
	private final PageHelper helper;

	public PdfPageLoader(PageHelper helper) { this.helper = helper; }

	public void load() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("paper", "rm");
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
