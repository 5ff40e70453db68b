/*
 * Posts a request for the article's id and type. On success it fills the helper's title and
 * neighbour ids and the screen's title and content; otherwise it shows reader_load_failed.
 */
package com.valmetix.activity.loader;

import android.widget.Toast;

import com.valmetix.R;
import com.valmetix.activity.controller.PostTask;
import com.valmetix.activity.helper.NewsDetailHelper;

import org.json.JSONObject;

public class NewsDetailLoader {

	protected NewsDetailHelper helper;

	public NewsDetailLoader(NewsDetailHelper helper) { this.helper = helper; }

	public void load() {
		new PostTask("reader/detail.json", "newsid", helper.getNewsId(), "type", helper.getNewsType()) {
			@Override
			protected void onPostExecute(JSONObject answer) {
				if (isOk(answer)) {
					show(answer.optJSONObject("data"));
				} else {
					Toast.makeText(helper.getActivity(), R.string.reader_load_failed, Toast.LENGTH_SHORT).show();
				}
			}
		}.execute();
	}

	/**
	 * Protected so NewsCommentLoader can add to the title after the base fields are set. Missing
	 * keys come back from optString as empty strings. applyFontSettings runs last so it acts on
	 * the new text.
	 */
	protected void show(JSONObject news) {
		helper.title = news.optString("title");
		helper.nextId = news.optString("next");
		helper.previousId = news.optString("previous");
		helper.getTitleView().setText(helper.title);
		helper.getContentTextView().setText(news.optString("content"));
		helper.applyFontSettings();
	}
}
