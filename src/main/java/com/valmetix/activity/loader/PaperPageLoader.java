package com.valmetix.activity.loader;

import android.support.v4.view.PagerAdapter;

import com.valmetix.activity.helper.HomePageHelper;
import com.valmetix.model.PageItem;

import org.json.*;

import java.util.HashMap;
import java.util.List;

public class PaperPageLoader {
	private final HomePageHelper helper;

	public PaperPageLoader(HomePageHelper helper) {
		this.helper = helper;
	}

	public void load() {
		load("sx", helper.getDate(), helper.getPageList(), helper.getPagerAdapter());
	}

	/** Fills pages with the paper's pages of the date from the server and refreshes the pager. */
	public static void load(String paper, String date, final List<PageItem> pages, final PagerAdapter adapter) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("paper", paper);
		params.put("date", date);
		ServerCall.post("http://www.newsapp.example:81/i/paper/pages.json", params, answer -> {
			JSONArray array = answer.getJSONObject("data").getJSONArray("pages");
			pages.clear();
			for (int i = 0; i < array.length(); i++) {
				JSONObject page = array.getJSONObject(i);
				pages.add(new PageItem(page.getString("no"), page.getString("image")));
			}
			adapter.notifyDataSetChanged();
		});
	}
}
