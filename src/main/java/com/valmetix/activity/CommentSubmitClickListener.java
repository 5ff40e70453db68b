/*
 * Sends a comment to reader/comment.json with the article id, the news type, the text and the user
 * name, then reloads the comment list. The tapped view's tag must hold the CommentHelper that owns
 * the edit box and the ids.
 */
package com.valmetix.activity;

import android.view.View;
import android.widget.Toast;

import com.valmetix.R;
import com.valmetix.activity.controller.PostTask;
import com.valmetix.activity.helper.CommentHelper;
import com.valmetix.activity.loader.CommentListLoader;
import com.valmetix.activity.loader.ZxCommentLoader;
import com.valmetix.manager.UserManager;

import org.json.JSONObject;

/** Posts the typed comment, refusing an empty one, then lists the comments again. */
class CommentSubmitClickListener implements View.OnClickListener {

	private CommentContentActivity activity;

	CommentSubmitClickListener(CommentContentActivity activity) { this.activity = activity; }

	public void onClick(View v) {
		final CommentHelper helper = (CommentHelper) v.getTag();
		String content = helper.getCommentEdit().getText().toString().trim();
		// The text is trimmed first, so a comment of only spaces counts as empty and is never
		// posted.
		if (content.length() == 0) {
			Toast.makeText(activity, R.string.comment_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		new PostTask("reader/comment.json", "newsid", helper.getCommentNewsId(), "type", activity.getNewsType(),
				"content", content, "user", UserManager.getUserName(activity)) {
			@Override
			protected void onPostExecute(JSONObject answer) {
				// The box is cleared and the list reloaded whatever the answer holds; zx articles
				// use ZxCommentLoader, others use CommentListLoader starting from "0".
				helper.getCommentEdit().setText("");
				if ("zx".equals(activity.getNewsType())) {
					new ZxCommentLoader(helper).load(helper.getNewsId());
				} else {
					new CommentListLoader(helper).load(helper.getNewsId(), "0");
				}
			}
		}.execute();
	}
}
