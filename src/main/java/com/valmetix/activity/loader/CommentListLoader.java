package com.valmetix.activity.loader;

import org.json.JSONArray;

import com.valmetix.activity.helper.CommentHelper;

public class CommentListLoader {

	private CommentHelper helper;

	public CommentListLoader(CommentHelper helper) { this.helper = helper; }

	public void load(String newsId, String pageNo) {
		new ReaderTask() {
			protected void done(Object data) {
				if (data instanceof JSONArray) {
					helper.showComments((JSONArray) data);
				}
			}
		}.execute("/i/reader/comments.json", "newsid", newsId, "type", helper.getNewsType(), "page", pageNo);
	}
}
