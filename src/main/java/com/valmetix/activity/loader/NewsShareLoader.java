/*
 * Fetches the share text for the article id and stores it in helper.shareText as the title, a
 * space, then the URL; for example, title "A" and url "b" give "A b". The field stays null until a
 * request succeeds.
 */
package com.valmetix.activity.loader;

import com.valmetix.activity.controller.PostTask;
import com.valmetix.activity.helper.NewsDetailHelper;

import org.json.JSONObject;

public class NewsShareLoader {

	private NewsDetailHelper helper;

	public NewsShareLoader(NewsDetailHelper helper) { this.helper = helper; }

	public void load() {
		new PostTask("reader/share.json", "newsid", helper.getNewsId()) {
			@Override
			protected void onPostExecute(JSONObject answer) {
				if (isOk(answer)) {
					JSONObject data = answer.optJSONObject("data");
					helper.shareText = data.optString("title") + " " + data.optString("url");
				}
			}
		}.execute();
	}
}
