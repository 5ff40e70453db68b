package com.valmetix.manager;

import com.valmetix.http.HttpBot;
import com.valmetix.utils.PreferenceUtils;

import java.util.HashMap;

/**
 * News details from the server and the survey answers given on them.
 */
public class NewsDetailManager {

	private static final NewsDetailManager INSTANCE = new NewsDetailManager();

	public static NewsDetailManager getInstance() {
		return INSTANCE;
	}

	/** The answer id stored for the news id, or null. */
	public String getSelectedSuveryId(String newsId) {
		return PreferenceUtils.getStringPreference("suvery_" + newsId, null, null);
	}

	public void saveSuveryId(String newsId, String answerId) {
		PreferenceUtils.saveStringPreference("suvery_" + newsId, answerId, null);
	}

	/** params: news id. */
	public String getNewsDetailJsonByWeb(Object[] params) throws Exception {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("itemid", (String) params[0]);
		return HttpBot.getInstance().post("http://www.newsapp.example:81/i/news/getdetail.json", map);
	}
}
