package com.valmetix.activity.loader;

import com.valmetix.activity.helper.NewsDetailHelper;

import org.json.JSONObject;

public class NewsShareLoader {

	private NewsDetailHelper helper;

	public NewsShareLoader(NewsDetailHelper helper) { this.helper = helper; }

	public void load() {
		new ReaderTask() {
			protected void done(Object data) {
				if (data instanceof JSONObject) {
					helper.shareText = (((JSONObject) data).optString("title") + " " + ((JSONObject) data).optString("url"));
				}
			}
		}.execute("/i/reader/share.json", "newsid", helper.getNewsId());
	}
}
