/*
 * Posts a request for one page of comments on a news id, using the helper's news type. When isOk
 * accepts the answer, it hands the data array to helper.showComments; any other answer is dropped.
 */
package com.valmetix.activity.loader;

import com.valmetix.activity.controller.PostTask;
import com.valmetix.activity.helper.CommentHelper;

import org.json.JSONObject;

public class CommentListLoader {

	private CommentHelper helper;

	public CommentListLoader(CommentHelper helper) { this.helper = helper; }

	public void load(String newsId, String pageNo) {
		new PostTask("reader/comments.json", "newsid", newsId, "type", helper.getNewsType(), "page", pageNo) {
			@Override
			protected void onPostExecute(JSONObject answer) {
				if (isOk(answer)) {
					helper.showComments(answer.optJSONArray("data"));
				}
			}
		}.execute();
	}
}
